/*
 * Wires the basket dialog's views to its handlers. A debounced click on the close button calls
 * onViewClicked, and the search box forwards focus changes and after-text changes. unbind removes
 * these listeners again, and it may run only once per binding.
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
 * 零售筐选择对话框的视图绑定
 *
 */
public class SaleBasketSelectedDialogFragment_ViewBinding implements Unbinder {
    private SaleBasketSelectedDialogFragment target;

    private View closeView;
    private View searchEditView;
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public SaleBasketSelectedDialogFragment_ViewBinding(final SaleBasketSelectedDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the bound method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_edit, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onSearchEtFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the fragment
        // asks for.
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onSearchEtTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
        // The same watcher instance kept in the field must be removed before the field is cleared,
        // or it stays attached.
        searchEditView.setOnFocusChangeListener(null);
        ((TextView) searchEditView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditView = null;
    }
}
