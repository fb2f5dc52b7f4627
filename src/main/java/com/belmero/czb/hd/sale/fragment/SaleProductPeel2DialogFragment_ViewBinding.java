/*
 * Binds a SaleProductPeel2DialogFragment's views to its handlers when constructed, and detaches
 * them in unbind. Each view and watcher is kept in a field so that unbind can remove exactly what
 * was attached.
 */
package com.belmero.czb.hd.sale.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Connects tipButton and tv_close to onViewClicked, and hintEditText to onFocusedChanged and
 * afterWeightChanged.
 */
public class SaleProductPeel2DialogFragment_ViewBinding implements Unbinder {
    private SaleProductPeel2DialogFragment target;

    private View viewTipButton;
    private View viewTvClose;
    private View viewHintEditText;
    /**
     * Kept so unbind can pass the same instance to removeTextChangedListener.
     */
    private TextWatcher viewHintEditTextTextWatcher;

    /**
     * Looks up each id with findRequiredView, so a layout without tipButton, tv_close or
     * hintEditText throws at that lookup. The text argument names the bound handler for the error
     * message.
     */
    @UiThread
    public SaleProductPeel2DialogFragment_ViewBinding(SaleProductPeel2DialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tipButton, "method 'onViewClicked'");
        viewTipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view itself, which onViewClicked needs to choose the tip
                // branch or the close branch by id.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        viewTvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.hintEditText, "method 'onFocusedChanged' and method 'afterWeightChanged'");
        viewHintEditText = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        // Only afterTextChanged forwards anything, so the fragment reads the Editable once each
        // edit is complete.
        viewHintEditTextTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterWeightChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewHintEditTextTextWatcher);
    }

    /**
     * Nulls target first, so a repeated call throws at the guard. It then clears the click, focus
     * and text listeners and drops every view reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTipButton.setOnClickListener(null);
        viewTipButton = null;
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewHintEditText.setOnFocusChangeListener(null);
        ((TextView) viewHintEditText).removeTextChangedListener(viewHintEditTextTextWatcher);
        viewHintEditTextTextWatcher = null;
        viewHintEditText = null;
    }
}
