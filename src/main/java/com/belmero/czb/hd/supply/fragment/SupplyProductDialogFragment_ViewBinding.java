/*
 * Connects the dialog's three buttons and its search field to SupplyProductDialogFragment using
 * ButterKnife. Clicks route to onViewClicked, and each completed text change in et_search routes
 * to onSearchEtTextChanged. The constructor finds the views in the given root and keeps them, so
 * unbind can detach every listener and drop the fragment reference; a second unbind throws
 * IllegalStateException.
 */
package com.belmero.czb.hd.supply.fragment;

import com.belmero.czb.hd.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupplyProductDialogFragment_ViewBinding implements Unbinder {
    private SupplyProductDialogFragment target;

    /**
     * Each bound view is kept so that unbind can remove the listener it set.
     */
    private View closeView;
    private View selectAllView;
    private View confirmView;
    private View searchEt;
    private TextWatcher searchEtTextWatcher;

    @UiThread
    public SupplyProductDialogFragment_ViewBinding(SupplyProductDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the root, using the text to name the
        // failed binding.
        view = Utils.findRequiredView(source, R.id.btn_supply_product_cancel, "method 'onViewClicked'");
        closeView = view;
        // A debouncing listener, so quick repeat clicks are cut before the fragment's own
        // fast-click filter runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_supply_product_sure, "method 'onViewClicked'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtTextChanged'");
        searchEt = view;
        // Only afterTextChanged forwards, passing the Editable, to match the AFTER_TEXT_CHANGED
        // callback declared on the fragment method.
        searchEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onSearchEtTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the bindings as cleared, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // With the listeners removed, the views no longer call into the fragment after unbind.
        closeView.setOnClickListener(null);
        closeView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        ((TextView) searchEt).removeTextChangedListener(searchEtTextWatcher);
        searchEtTextWatcher = null;
        searchEt = null;
    }
}
