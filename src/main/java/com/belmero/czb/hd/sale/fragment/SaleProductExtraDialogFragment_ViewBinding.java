/*
 * Wires the views of a SaleProductExtraDialogFragment layout to the fragment's handlers, and later
 * detaches them. The constructor looks up the close view and two text fields in the given root
 * view. Clicks go to onViewClicked, focus changes of both fields go to onFocusedChanged, and each
 * field's finished edits go to afterCountChanged or afterPriceChanged. Every view and watcher is
 * kept in a field so that unbind can detach exactly what was attached, and unbind may run only
 * once per instance.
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

public class SaleProductExtraDialogFragment_ViewBinding implements Unbinder {
    private SaleProductExtraDialogFragment target;

    private View viewTvClose;
    private View viewExtraEditText;
    /**
     * Held because removeTextChangedListener in unbind needs the same watcher instance that was
     * added; a newly created TextWatcher would not match it.
     */
    private TextWatcher viewExtraEditTextTextWatcher;
    private View viewMaxExtraEditText;
    private TextWatcher viewMaxExtraEditTextTextWatcher;

    /**
     * Must run on the UI thread, since it installs listeners on views.
     */
    @UiThread
    public SaleProductExtraDialogFragment_ViewBinding(SaleProductExtraDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no dismiss_image_view. The text names the bound method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.dismiss_image_view, "method 'onViewClicked'");
        viewTvClose = view;
        // The debouncing listener ignores further clicks until the main thread has reset it, so a
        // fast double tap on the close view calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_edit_text, "method 'onFocusedChanged' and method 'afterCountChanged'");
        viewExtraEditText = view;
        // Both fields share onFocusedChanged. The focused view is passed on, so the target
        // can tell the fields apart.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        // Only afterTextChanged forwards anything, because the other two callbacks are empty. The
        // target therefore sees the complete Editable once per edit.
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
        // The same pattern as the first field, except that the finished text goes to
        // afterPriceChanged.
        view = Utils.findRequiredView(source, R.id.second_hint_edit_text, "method 'onFocusedChanged' and method 'afterPriceChanged'");
        viewMaxExtraEditText = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onFocusedChanged(view, hasFocus);
            }
        });
        viewMaxExtraEditTextTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterPriceChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewMaxExtraEditTextTextWatcher);
    }

    /**
     * Clears target first, so a second call fails the guard instead of detaching twice. It then
     * removes each listener and watcher and drops the view references, so the fragment and its
     * views can be collected.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewExtraEditText.setOnFocusChangeListener(null);
        ((TextView) viewExtraEditText).removeTextChangedListener(viewExtraEditTextTextWatcher);
        viewExtraEditTextTextWatcher = null;
        viewExtraEditText = null;
        viewMaxExtraEditText.setOnFocusChangeListener(null);
        ((TextView) viewMaxExtraEditText).removeTextChangedListener(viewMaxExtraEditTextTextWatcher);
        viewMaxExtraEditTextTextWatcher = null;
        viewMaxExtraEditText = null;
    }
}
