package com.belmero.czb.hd.supply.activity.out;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Attaches the activity's click handlers and one text watcher to views in its layout. unbind()
 * detaches every one and drops the references, so the views stop holding the activity. Must run on
 * the UI thread.
 */
public class SupplyReturnActivity_ViewBinding implements Unbinder {
    private SupplyReturnActivity activity;
    private View cancelView;
    private View submitView;
    private View inputView;
    private TextWatcher inputWatcher;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;


    @UiThread
    public SupplyReturnActivity_ViewBinding(SupplyReturnActivity supply, View view) {
        activity = supply;
        // findRequiredView throws if the id is absent from the layout; the quoted string names the
        // handler in that error message.
        cancelView = Utils.findRequiredView(view, R.id.back_btn, "method 'onViewClicked'");
        cancelView.setOnClickListener(new SupplyReturnBackClickListener(this, supply));
        submitView = Utils.findRequiredView(view, R.id.searchBtn, "method 'onViewClicked'");
        submitView.setOnClickListener(new SupplyReturnSearchBtnClickListener(this, supply));
        // This one view takes both a click listener and a text watcher, so the layout must provide
        // a TextView or the cast below throws.
        View textview = Utils.findRequiredView(view, R.id.last, "method 'onViewClicked' and method 'onTextChanged'");
        inputView = textview;
        textview.setOnClickListener(new SupplyReturnLastClickListener(this, supply));
        // The watcher is kept in a field because removeTextChangedListener needs the exact same
        // instance later.
        inputWatcher = new SupplyReturnTextWatcher(this, supply);
        ((TextView) textview).addTextChangedListener(inputWatcher);
        view6 = Utils.findRequiredView(view, R.id.recentSupplierBtn, "method 'onViewClicked'");
        view6.setOnClickListener(new SupplyReturnRecentSupplierBtnClickListener(this, supply));
        view7 = Utils.findRequiredView(view, R.id.btn_select_count, "method 'onViewClicked'");
        view7.setOnClickListener(new SupplyReturnSelectCountClickListener(this, supply));
        view8 = Utils.findRequiredView(view, R.id.btn_finish, "method 'onViewClicked'");
        view8.setOnClickListener(new SupplyReturnFinishClickListener(this, supply));
        view9 = Utils.findRequiredView(view, R.id.btnInsertDate, "method 'onViewClicked'");
        view9.setOnClickListener(new SupplyReturnInsertDateClickListener(this, supply));
        view10 = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        view10.setOnClickListener(new SupplyReturnCancelClickListener(this, supply));
        view11 = Utils.findRequiredView(view, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
        view11.setOnClickListener(new SupplyReturnReviseSaleReturnSubmitClickListener(this, supply));
        view12 = Utils.findRequiredView(view, R.id.supplyDocBtn, "method 'onViewClicked'");
        view12.setOnClickListener(new SupplyReturnSupplyDocBtnClickListener(this, supply));
    }


    @Override
    @CallSuper
    public void unbind() {
        SupplyReturnActivity view = activity;
        // A null activity marks the bindings as already cleared, so a second unbind call throws
        // instead of silently passing.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            activity = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            submitView.setOnClickListener(null);
            submitView = null;
            inputView.setOnClickListener(null);
            ((TextView) inputView).removeTextChangedListener(inputWatcher);
            // The watcher is removed from the view before this field is cleared; clearing it first
            // would leave the watcher attached.
            inputWatcher = null;
            inputView = null;
            view6.setOnClickListener(null);
            view6 = null;
            view7.setOnClickListener(null);
            view7 = null;
            view8.setOnClickListener(null);
            view8 = null;
            view9.setOnClickListener(null);
            view9 = null;
            view10.setOnClickListener(null);
            view10 = null;
            view11.setOnClickListener(null);
            view11 = null;
            view12.setOnClickListener(null);
            view12 = null;
            return;
        }
    }
}
