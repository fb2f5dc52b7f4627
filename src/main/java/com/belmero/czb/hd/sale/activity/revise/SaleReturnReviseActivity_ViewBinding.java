/*
 * Wires five controls of the sale-return revise screen to SaleReturnReviseActivity. The
 * constructor looks up each view in source by id, keeps it in a field and gives it a
 * SaleReturnRevise click handler. unbind removes those same handlers and drops every reference.
 */
package com.belmero.czb.hd.sale.activity.revise;

import com.belmero.czb.hd.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleReturnReviseActivity_ViewBinding implements Unbinder {
    /**
     * target also marks whether the binding is live: unbind sets it to null, and a second unbind
     * then throws.
     */
    private SaleReturnReviseActivity target;
    private View backView;
    private View reviseSaleReturnSubmitView;
    private View searchView;
    private View nameView;
    private View cancelView;

    /**
     * findRequiredView throws when an id is absent from source, naming 'onViewClicked' in the
     * message. If it throws partway, the views bound before that point keep their handlers.
     */
    @UiThread
    public SaleReturnReviseActivity_ViewBinding(SaleReturnReviseActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new SaleReturnReviseBackBtnClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
        this.reviseSaleReturnSubmitView = view;
        view.setOnClickListener(new SaleReturnReviseReviseSaleReturnSubmitClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new SaleReturnReviseCancelClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.ib_search, "method 'onViewClicked'");
        this.searchView = view;
        view.setOnClickListener(new SaleReturnReviseSearchClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.et_name, "method 'onViewClicked'");
        this.nameView = view;
        view.setOnClickListener(new SaleReturnReviseNameClickHandler(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // This check runs before anything is cleared, so a repeated call stops here instead of
        // calling setOnClickListener on views that are already null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each handler is detached before its field is nulled; nulling first would lose the only
        // reference to the view.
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
