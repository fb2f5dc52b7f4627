/*
 * Connects SaleDocFragment's doc-type and employee views to its onViewClicked, and its search
 * field to focus and text handlers, on top of the list bindings made by the base class. The
 * constructor calls the base first, then looks up each view and attaches listeners. unbind
 * detaches the same set and finishes with the base unbind. A second unbind throws
 * IllegalStateException, because target is null after the first.
 */
package com.belmero.czb.hd.main.fragment;

import com.belmero.czb.hd.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.core.base.SimpleListDataFragment_ViewBinding;

public class SaleDocFragment_ViewBinding extends SimpleListDataFragment_ViewBinding {
    private SaleDocFragment target;
    private View employeeView;
    private View docTypeView;
    private View searchView;
    /**
     * Held so unbind can remove this exact watcher, since removeTextChangedListener needs the
     * instance that was added.
     */
    private TextWatcher searchTextWatcher;

    @UiThread
    public SaleDocFragment_ViewBinding(SaleDocFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView fails with the given description if an id is missing, so the source
        // view must contain tv_doc_type, tv_employee and et_search.
        View view = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
        this.docTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_employee, "method 'onViewClicked'");
        this.employeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        this.searchView = view;
        // Focus changes go to SaleDocSearchFocusListener, built with this binding and the target.
        view.setOnFocusChangeListener(new SaleDocSearchFocusListener(this, target));
        this.searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reaches the fragment (its handler is bound to
                // AFTER_TEXT_CHANGED). The before and on callbacks do nothing.
                target.onSearchEtTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(this.searchTextWatcher);
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.docTypeView.setOnClickListener(null);
            this.docTypeView = null;
            this.employeeView.setOnClickListener(null);
            this.employeeView = null;
            this.searchView.setOnFocusChangeListener(null);
            ((TextView) this.searchView).removeTextChangedListener(this.searchTextWatcher);
            this.searchTextWatcher = null;
            this.searchView = null;
            // The base cleanup runs last, after this class has detached its own listeners.
            super.unbind();
        }
    }
}
