/*
 * Wires five controls of SaleReviseActivity's layout (back, submit, cancel, search and name field)
 * to ReviseActivity click classes. Each of those classes holds this binding and the activity and
 * calls onViewClicked. The constructor finds the views in source; unbind detaches the listeners
 * and nulls the references.
 */
package com.belmero.czb.hd.sale.activity.revise;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleReviseActivity_ViewBinding implements Unbinder {
    /**
     * A null target means unbind already ran; the guard in unbind relies on this.
     */
    private SaleReviseActivity target;
    private View backView;
    private View reviseSaleReturnSubmitView;
    private View searchView;
    private View nameView;
    private View cancelView;

    /**
     * The required lookups throw when the layout lacks an id. Any listener set before the failing
     * lookup stays attached.
     */
    @UiThread
    public SaleReviseActivity_ViewBinding(SaleReviseActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new ReviseActivityBackBtnClick(this, target));
        view = Utils.findRequiredView(source, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
        this.reviseSaleReturnSubmitView = view;
        view.setOnClickListener(new ReviseActivityReviseSaleReturnSubmitClick(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new ReviseActivityCancelClick(this, target));
        view = Utils.findRequiredView(source, R.id.ib_search, "method 'onViewClicked'");
        this.searchView = view;
        view.setOnClickListener(new ReviseActivitySearchClick(this, target));
        view = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClicked'");
        this.nameView = view;
        view.setOnClickListener(new ReviseActivityNameClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a double unbind. Without it, the second call would fail on a null view
        // with a less clear error.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The click objects keep the activity in their target field, so removing them from the
        // views stops the views from holding the activity after unbind.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.reviseSaleReturnSubmitView.setOnClickListener(null);
        this.reviseSaleReturnSubmitView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.nameView.setOnClickListener(null);
        this.nameView = null;
    }
}
