/*
 * Connects OrderVipSelectedDialogFragment's views. The refresh and close buttons get click
 * listeners that lead to onClick, and the search box gets a focus listener and a text watcher.
 * unbind detaches each listener and drops the view references. It may run only once; a second call
 * throws.
 */
package com.belmero.czb.hd.order.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class OrderVipSelectedDialogFragment_ViewBinding implements Unbinder {
    private OrderVipSelectedDialogFragment target;

    private View refreshButton;
    private View closeButton;
    private View searchEditText;
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public OrderVipSelectedDialogFragment_ViewBinding(final OrderVipSelectedDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no view with this id, and the string names the
        // bound method for that error message.
        view = Utils.findRequiredView(source, R.id.refreshButton, "method 'onClick'");
        refreshButton = view;
        view.setOnClickListener(new OrderVipSelectedDialogFragmentRefreshClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClick'");
        closeButton = view;
        view.setOnClickListener(new OrderVipSelectedDialogFragmentCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.searchEditText,
                "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditText = view;
        view.setOnFocusChangeListener(new OrderVipSelectedDialogFragmentFocusChangeListener(this, target));
        // The watcher is kept in a field because removeTextChangedListener needs this same
        // instance during unbind.
        searchEditTextWatcher = new OrderVipSelectedDialogFragmentTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound/unbound marker: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        refreshButton.setOnClickListener(null);
        refreshButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        searchEditText.setOnFocusChangeListener(null);
        ((TextView) searchEditText).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditText = null;
    }
}
