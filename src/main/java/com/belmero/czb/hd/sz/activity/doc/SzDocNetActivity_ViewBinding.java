/*
 * Connects SzDocNetActivity's confirm, cancel and search views to its handler methods, and removes
 * those connections again. The constructor looks up each view with Utils.findRequiredView, whose
 * description string names the handler, and installs TypeClickListener, EmployeeClickListener,
 * SearchFocusListener and SearchTextWatcher. unbind undoes them in the same order before the base
 * class unbinds its own views.
 */
package com.belmero.czb.hd.sz.activity.doc;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class SzDocNetActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private SzDocNetActivity target;

    private View confirmButtonView;
    private View cancelButtonView;
    private View searchInputView;
    private TextWatcher searchInputTextWatcher;

    @UiThread
    public SzDocNetActivity_ViewBinding(SzDocNetActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onFilterClicked'");
        confirmButtonView = view;
        // Both buttons use debouncing listeners that forward to onFilterClicked.
        view.setOnClickListener(new TypeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onFilterClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new EmployeeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.searchInput, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchInputView = view;
        view.setOnFocusChangeListener(new SearchFocusListener(this, target));
        searchInputTextWatcher = new SearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchInputTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so unbind may be called only once
        // per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        searchInputView.setOnFocusChangeListener(null);
        ((TextView) searchInputView).removeTextChangedListener(searchInputTextWatcher);
        // The watcher was removed above using the instance kept in searchInputTextWatcher, because
        // removal needs the same instance that was added.
        searchInputTextWatcher = null;
        searchInputView = null;

        // The base class releases its own bindings last, after this class's views and listeners
        // are cleared.
        super.unbind();
    }
}
