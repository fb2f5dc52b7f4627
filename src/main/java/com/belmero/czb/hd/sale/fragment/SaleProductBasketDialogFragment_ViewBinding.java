/*
 * Binds the basket dialog's views to its annotated handlers: click listeners for the close and
 * select buttons, and a focus listener and an after-text watcher for each edit field. The
 * constructor looks up each view by id and installs the listeners. unbind removes exactly those
 * listeners and drops every reference so the fragment and views can be released.
 */
package com.belmero.czb.hd.sale.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SaleProductBasketDialogFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the bindings as already cleared.
     */
    private SaleProductBasketDialogFragment target;
    /**
     * Views and watchers are kept so unbind can remove the same listener instances it added.
     */
    private View hintEditText;
    private TextWatcher hintEditTextWatcher;
    private View dismissImageView;
    private View selectTextView;
    private View secondHintEditText;
    private TextWatcher secondHintEditTextWatcher;

    @UiThread
    public SaleProductBasketDialogFragment_ViewBinding(SaleProductBasketDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dismiss_image_view, "method 'onViewClicked'");
        dismissImageView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before the previous one is
        // released; the fragment adds its own FastClickAspect check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_text_view, "method 'onViewClicked'");
        selectTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_edit_text, "method 'onFocusedChanged' and method 'afterCountChanged'");
        hintEditText = view;
        // Both edit fields share the one focus handler, which moves the keypad to the focused
        // field.
        view.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        // Only afterTextChanged is forwarded; the other two callbacks are intentionally empty.
        hintEditTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterCountChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(hintEditTextWatcher);
        // Mirrors the count field's wiring, but forwards text changes to afterPriceChanged.
        view = Utils.findRequiredView(source, R.id.second_hint_edit_text, "method 'onFocusedChanged' and method 'afterPriceChanged'");
        secondHintEditText = view;
        view.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        secondHintEditTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterPriceChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(secondHintEditTextWatcher);
    }

    /**
     * Throws if called twice. target is cleared first, then each listener is detached before its
     * view reference is dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaleProductBasketDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        dismissImageView.setOnClickListener(null);
        dismissImageView = null;
        selectTextView.setOnClickListener(null);
        selectTextView = null;
        hintEditText.setOnFocusChangeListener(null);
        ((TextView) hintEditText).removeTextChangedListener(hintEditTextWatcher);
        hintEditTextWatcher = null;
        hintEditText = null;
        secondHintEditText.setOnFocusChangeListener(null);
        ((TextView) secondHintEditText).removeTextChangedListener(secondHintEditTextWatcher);
        secondHintEditTextWatcher = null;
        secondHintEditText = null;

    }
}
