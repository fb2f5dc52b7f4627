/*
 * Wires five tappable views of the revise layout to SalePhKdReviseActivity and detaches them again
 * in unbind. Each view is looked up by id through Utils.findRequiredView. It gets its own listener
 * object built from this binding and the target. The view is kept in a field so that unbind can
 * reach it. unbind throws if the target is already cleared; otherwise it nulls the target, removes
 * every listener and drops each reference.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SalePhKdReviseActivity_ViewBinding implements Unbinder {
    private SalePhKdReviseActivity target;

    /**
     * Fields follow the lookups below in order: llBack holds c_s_ph_c_right_btn_left, llSave
     * iv_shop_cart_empty, llAdd order_confirm, llCopy search_button and llDelete search_cancel.
     */
    private View llBack;
    private View llSave;
    private View llAdd;
    private View llCopy;
    private View llDelete;

    @UiThread
    public SalePhKdReviseActivity_ViewBinding(SalePhKdReviseActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.c_s_ph_c_right_btn_left, "method 'onViewClicked'");
        view.setOnClickListener(new KdReviseCSPhCRightBtnLeftClickListener(this, target));
        llBack = view;

        view = Utils.findRequiredView(source, R.id.iv_shop_cart_empty, "method 'onViewClicked'");
        view.setOnClickListener(new KdReviseShopCartEmptyClickListener(this, target));
        llSave = view;

        view = Utils.findRequiredView(source, R.id.order_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new KdReviseOrderConfirmClickListener(this, target));
        llAdd = view;

        view = Utils.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
        view.setOnClickListener(new KdReviseSearchButtonClickListener(this, target));
        llCopy = view;

        view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new KdReviseSearchCancelClickListener(this, target));
        llDelete = view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checking target first makes a repeated call fail with a clear message instead of a
        // NullPointerException on the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llBack.setOnClickListener(null);
        llBack = null;

        llSave.setOnClickListener(null);
        llSave = null;

        llAdd.setOnClickListener(null);
        llAdd = null;

        llCopy.setOnClickListener(null);
        llCopy = null;

        llDelete.setOnClickListener(null);
        llDelete = null;
    }
}
