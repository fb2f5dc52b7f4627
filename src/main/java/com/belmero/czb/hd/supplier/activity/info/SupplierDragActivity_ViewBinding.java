/*
 * Extends the base list binding by attaching a SupplierDragClickListener, built with this binding
 * and the target, to btnAddShop. unbind clears that listener and then lets the base binding clear
 * its own views; a second unbind throws.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class SupplierDragActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private SupplierDragActivity target;

    private View btnAddShopView;

    @UiThread
    public SupplierDragActivity_ViewBinding(final SupplierDragActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnAddShop, "method 'onClicked'");
        btnAddShopView = view;
        view.setOnClickListener(new SupplierDragClickListener(this, target));
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a repeated unbind fails before anything is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        btnAddShopView.setOnClickListener(null);
        btnAddShopView = null;

        // The base binding is released last, after this class has detached its own view.
        super.unbind();
    }
}
