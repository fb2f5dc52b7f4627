/*
 * Connects the scan button to ProductDragActivity: the constructor finds the required view, stores
 * it and attaches a listener built from this binding and the activity, and unbind removes that
 * listener and clears both references before the base binding unbinds.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class ProductDragActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private ProductDragActivity activity;

    private View scanButton;

    @UiThread
    public ProductDragActivity_ViewBinding(ProductDragActivity activity, View root) {
        super(activity, root);

        this.activity = activity;

        View view = Utils.findRequiredView(root, R.id.iv_scan, "method 'onClicked'");
        scanButton = view;
        view.setOnClickListener(new ProductDragClickListener(this, activity));
    }

    @Override
    public void unbind() {

        // A repeated unbind throws here because activity is already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        activity = null;

        scanButton.setOnClickListener(null);
        scanButton = null;

        super.unbind();
    }
}
