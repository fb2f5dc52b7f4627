/*
 * Attaches listeners to the dialog's three buttons and its search field, each built from this
 * binding and the fragment, and keeps every view so unbind can detach them again. Views are looked
 * up with Utils.findRequiredView, whose description string names the handler in the error raised
 * when an id is missing from the layout.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplyReviseProductDialogFragment_ViewBinding implements Unbinder {
    private SupplyReviseProductDialogFragment target;

    private View supplyProductCancelView;
    private View supplyProductSureView;
    private View cancelView;
    private View searchView;
    private TextWatcher searchTextWatcher;

    @UiThread
    public SupplyReviseProductDialogFragment_ViewBinding(SupplyReviseProductDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
        supplyProductCancelView = view;
        view.setOnClickListener(new SupplyReviseProductSupplyProductCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_supply_product_sure, "method 'onViewClicked'");
        supplyProductSureView = view;
        view.setOnClickListener(new SupplyReviseProductSupplyProductSureClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new SupplyReviseProductCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtTextChanged'");
        searchView = view;
        searchTextWatcher = new SupplyReviseProductSearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        supplyProductCancelView.setOnClickListener(null);
        supplyProductCancelView = null;
        supplyProductSureView.setOnClickListener(null);
        supplyProductSureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        // The watcher reference is needed to remove the listener, so it is cleared only after
        // removeTextChangedListener.
        searchTextWatcher = null;
        searchView = null;
    }
}
