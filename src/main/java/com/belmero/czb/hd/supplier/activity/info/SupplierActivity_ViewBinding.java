/*
 * Connects the supplier screen's views to SupplierActivity callbacks. Five buttons get debounced
 * click listeners, and each of them forwards the clicked view to onViewClicked. The search field
 * gets a focus listener and a SupplierSearchEditTextWatcher. The constructor looks up each view
 * once and keeps it in a field, so unbind can later detach exactly the listeners it attached.
 * unbind works only once, because it nulls activity first.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SupplierActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null first and uses it as the already-cleared flag.
     */
    private SupplierActivity activity;

    private View addView;
    private View newView;
    private View refreshButtonView;
    private View centerTextButtonView;
    private View leftImageButtonView;
    private View searchEditTextView;
    /**
     * Kept as a field because removeTextChangedListener needs the same watcher instance that was
     * added.
     */
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public SupplierActivity_ViewBinding(final SupplierActivity activity, View source) {
        this.activity = activity;

        View view;

        // findRequiredView throws if source has no view with this id. The string only describes
        // the binding target in that error.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new SupplierAddClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.bt_new, "method 'onViewClicked'");
        newView = view;
        view.setOnClickListener(new SupplierNewClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.refreshButton, "method 'onViewClicked'");
        refreshButtonView = view;
        view.setOnClickListener(new SupplierRefreshButtonClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.center_text_button, "method 'onViewClicked'");
        centerTextButtonView = view;
        view.setOnClickListener(new SupplierCenterTextButtonClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.leftImageButton, "method 'onViewClicked'");
        leftImageButtonView = view;
        view.setOnClickListener(new SupplierLeftImageButtonClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.search_edit_text,
                "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditTextView = view;
        view.setOnFocusChangeListener(new SupplierSearchEditTextFocusChangeListener(this, activity));
        // The watcher is stored before it is added, so unbind can remove this exact reference.
        searchEditTextWatcher = new SupplierSearchEditTextWatcher(this, activity);
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of calling setOnClickListener on already-nulled view
        // fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        addView.setOnClickListener(null);
        addView = null;
        newView.setOnClickListener(null);
        newView = null;
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
        centerTextButtonView.setOnClickListener(null);
        centerTextButtonView = null;
        leftImageButtonView.setOnClickListener(null);
        leftImageButtonView = null;
        // The search field carries two hooks, so both the focus listener and the text watcher must
        // be removed. The watcher is removed before its field is cleared.
        searchEditTextView.setOnFocusChangeListener(null);
        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;
    }
}
