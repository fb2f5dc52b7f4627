/*
 * Binds the tv_doc_type view to SupplierHistoryDocActivity's click handling through a
 * HistoryDocClickListener, on top of the base class bindings. unbind clears that listener before
 * releasing the base bindings.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SupplierHistoryDocActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private SupplierHistoryDocActivity target;
    private View clickableView;

    @UiThread
    public SupplierHistoryDocActivity_ViewBinding(SupplierHistoryDocActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails when the layout has no tv_doc_type; the string names the bound
        // method in that error.
        clickableView = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
        clickableView.setOnClickListener(new HistoryDocClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
        super.unbind();
    }
}
