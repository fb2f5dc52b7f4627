/*
 * Attaches a SaleProductPeelDialogFragment's click, focus and text handlers to its layout views
 * when constructed, and removes them in unbind. Both buttons go through one click handler that
 * needs the clicked view, and both fields share one focus handler. Each field has its own
 * after-edit handler, and both of those refresh the fragment's total. Views and watchers are kept
 * in fields because unbind must remove the same instances it added, and unbind may run only once.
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
 * Connects tipButton and tv_close to onViewClicked. extraEditText and secondHintEditText go to
 * onFocusedChanged, and to afterCountChanged and afterUnitWeightChanged respectively.
 */
public class SaleProductPeelDialogFragment_ViewBinding implements Unbinder {
    private SaleProductPeelDialogFragment target;

    private View viewTipButton;
    private View viewTvClose;
    private View viewExtraEditText;
    private TextWatcher viewExtraEditTextTextWatcher;
    private View viewSecondHintEditText;
    /**
     * Each watcher is stored rather than created again, so removeTextChangedListener in unbind
     * receives the instance that was registered.
     */
    private TextWatcher viewSecondHintEditTextTextWatcher;

    /**
     * Must be called on the UI thread. If any of the four ids is missing from the layout,
     * findRequiredView throws at that lookup, and the text argument names the handler for the
     * error message.
     */
    @UiThread
    public SaleProductPeelDialogFragment_ViewBinding(SaleProductPeelDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tipButton, "method 'onViewClicked'");
        viewTipButton = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // resets it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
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
        view = Utils.findRequiredView(source, R.id.extraEditText, "method 'onFocusedChanged' and method 'afterCountChanged'");
        viewExtraEditText = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        // Only afterTextChanged forwards anything, once per edit, with the complete Editable.
        viewExtraEditTextTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterCountChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewExtraEditTextTextWatcher);
        // This field uses the same focus handler as the count field, so onFocusedChanged tells the
        // two apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.secondHintEditText, "method 'onFocusedChanged' and method 'afterUnitWeightChanged'");
        viewSecondHintEditText = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        viewSecondHintEditTextTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterUnitWeightChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewSecondHintEditTextTextWatcher);
    }

    /**
     * target is nulled first, so a second call fails the guard. Every listener and watcher is then
     * removed and each reference dropped, so the fragment and its views can be collected.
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
        viewExtraEditText.setOnFocusChangeListener(null);
        ((TextView) viewExtraEditText).removeTextChangedListener(viewExtraEditTextTextWatcher);
        viewExtraEditTextTextWatcher = null;
        viewExtraEditText = null;
        viewSecondHintEditText.setOnFocusChangeListener(null);
        ((TextView) viewSecondHintEditText).removeTextChangedListener(viewSecondHintEditTextTextWatcher);
        viewSecondHintEditTextTextWatcher = null;
        viewSecondHintEditText = null;
    }
}
