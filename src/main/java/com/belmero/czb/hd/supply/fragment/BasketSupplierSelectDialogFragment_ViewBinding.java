/*
 * Connects the dialog's cancel_text and search_edit_text views to its handlers: a debounced click
 * listener on cancel, and a focus listener plus a text watcher on search. The constructor attaches
 * all three, and unbind removes each one and drops the view references and target. unbind may run
 * only once.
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

public class BasketSupplierSelectDialogFragment_ViewBinding implements Unbinder {
    private BasketSupplierSelectDialogFragment target;

    private View cancelTextView;
    private View searchEtView;
    private TextWatcher searchEtTextWatcher;

    @UiThread
    public BasketSupplierSelectDialogFragment_ViewBinding(BasketSupplierSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the string names the bound
        // methods for that error message.
        view = Utils.findRequiredView(source, R.id.cancel_text, "method 'onViewClicked'");
        cancelTextView = view;
        view.setOnClickListener(new BasketViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.search_edit_text, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEtView = view;
        view.setOnFocusChangeListener(new BasketFocusChangeListener(this, target));
        // The watcher is kept in a field so unbind can remove this same instance.
        searchEtTextWatcher = new SupplierSearchWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
        searchEtView.setOnFocusChangeListener(null);
        ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
        searchEtTextWatcher = null;
        searchEtView = null;
    }
}
