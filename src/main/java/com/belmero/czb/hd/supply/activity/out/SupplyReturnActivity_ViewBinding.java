/*
 * Wires the supply-return screen to its activity. The constructor looks up each required view by
 * id, attaches a debounced click listener that forwards to onViewClicked, and gives the last view
 * a text watcher as well. Each view and the watcher are kept in fields so unbind can detach
 * exactly those listeners. Construct it on the UI thread once the layout exists; unbind works
 * once, and a second call throws.
 */
package com.belmero.czb.hd.supply.activity.out;

import com.belmero.czb.hd.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplyReturnActivity_ViewBinding implements Unbinder {
    private SupplyReturnActivity activity;
    private View backView;
    private View searchBtnView;
    private View lastView;
    private TextWatcher lastTextWatcher;
    private View recentSupplierBtnView;
    private View selectCountView;
    private View finishView;
    private View insertDateView;
    private View cancelView;
    private View reviseSaleReturnSubmitView;
    private View supplyDocBtnView;


    @UiThread
    public SupplyReturnActivity_ViewBinding(SupplyReturnActivity supply, View view) {
        activity = supply;
        // findRequiredView throws when the id is absent from the layout, and the quoted text names
        // the target method in that error.
        backView = Utils.findRequiredView(view, R.id.back_btn, "method 'onViewClicked'");
        backView.setOnClickListener(new SupplyReturnBackClickListener(this, supply));
        searchBtnView = Utils.findRequiredView(view, R.id.searchBtn, "method 'onViewClicked'");
        searchBtnView.setOnClickListener(new SupplyReturnSearchBtnClickListener(this, supply));
        // This view is found once as a plain View and then cast to TextView for the watcher, so
        // the layout must give this id a TextView or a subclass of it.
        View textview = Utils.findRequiredView(view, R.id.last, "method 'onViewClicked' and method 'onTextChanged'");
        lastView = textview;
        textview.setOnClickListener(new SupplyReturnLastClickListener(this, supply));
        // The watcher instance is kept because removeTextChangedListener in unbind needs that same
        // object.
        lastTextWatcher = new SupplyReturnTextWatcher(this, supply);
        ((TextView) textview).addTextChangedListener(lastTextWatcher);
        recentSupplierBtnView = Utils.findRequiredView(view, R.id.recentSupplierBtn, "method 'onViewClicked'");
        recentSupplierBtnView.setOnClickListener(new SupplyReturnRecentSupplierBtnClickListener(this, supply));
        selectCountView = Utils.findRequiredView(view, R.id.btn_select_count, "method 'onViewClicked'");
        selectCountView.setOnClickListener(new SupplyReturnSelectCountClickListener(this, supply));
        finishView = Utils.findRequiredView(view, R.id.btn_finish, "method 'onViewClicked'");
        finishView.setOnClickListener(new SupplyReturnFinishClickListener(this, supply));
        insertDateView = Utils.findRequiredView(view, R.id.btnInsertDate, "method 'onViewClicked'");
        insertDateView.setOnClickListener(new SupplyReturnInsertDateClickListener(this, supply));
        cancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new SupplyReturnCancelClickListener(this, supply));
        reviseSaleReturnSubmitView = Utils.findRequiredView(view, R.id.btn_revise_sale_return_submit, "method 'onViewClicked'");
        reviseSaleReturnSubmitView.setOnClickListener(new SupplyReturnReviseSaleReturnSubmitClickListener(this, supply));
        supplyDocBtnView = Utils.findRequiredView(view, R.id.supplyDocBtn, "method 'onViewClicked'");
        supplyDocBtnView.setOnClickListener(new SupplyReturnSupplyDocBtnClickListener(this, supply));
    }


    @Override
    @CallSuper
    public void unbind() {
        SupplyReturnActivity view = activity;
        // A null activity marks an earlier unbind, and the exception stops listeners being
        // detached from views that were already released.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Activity is nulled first so a later call fails the check above; the listener objects
            // keep their own activity reference until each is detached below.
            activity = null;
            backView.setOnClickListener(null);
            backView = null;
            searchBtnView.setOnClickListener(null);
            searchBtnView = null;
            // The last view carries two listeners, so both the click listener and the watcher are
            // removed before its reference is dropped.
            lastView.setOnClickListener(null);
            ((TextView) lastView).removeTextChangedListener(lastTextWatcher);
            lastTextWatcher = null;
            lastView = null;
            recentSupplierBtnView.setOnClickListener(null);
            recentSupplierBtnView = null;
            selectCountView.setOnClickListener(null);
            selectCountView = null;
            finishView.setOnClickListener(null);
            finishView = null;
            insertDateView.setOnClickListener(null);
            insertDateView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            reviseSaleReturnSubmitView.setOnClickListener(null);
            reviseSaleReturnSubmitView = null;
            supplyDocBtnView.setOnClickListener(null);
            supplyDocBtnView = null;
            return;
        }
    }
}
