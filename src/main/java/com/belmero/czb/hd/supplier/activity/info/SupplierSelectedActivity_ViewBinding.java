/*
 * Adds to the base list binding: click listeners on apply and btnSubmit, plus a focus listener and
 * a text watcher on searchEditText. Each of these is built with this binding and the target
 * activity. The constructor keeps every view in a field so unbind can detach exactly these
 * listeners before handing over to the base binding. target acts as the bound flag, so a second
 * unbind throws.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class SupplierSelectedActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private SupplierSelectedActivity target;

    private View applyView;
    private View btnSubmitView;
    private View searchEditTextView;
    /**
     * Kept so the same watcher instance can be passed to removeTextChangedListener.
     */
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public SupplierSelectedActivity_ViewBinding(final SupplierSelectedActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id. The string only names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.apply, "method 'onViewClicked'");
        applyView = view;
        view.setOnClickListener(new SupplierSelectedApplyClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new SupplierSelectedSubmitClickListener(this, target));

        // One view carries two bindings, a focus listener and a text watcher, and both are removed
        // in unbind.
        view = Utils.findRequiredView(source, R.id.searchEditText,
                "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditTextView = view;
        view.setOnFocusChangeListener(new SupplierSearchFocusListener(this, target));
        searchEditTextWatcher = new SupplierSelectedTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        applyView.setOnClickListener(null);
        applyView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        // Both search hooks are removed before the field references are cleared.
        searchEditTextView.setOnFocusChangeListener(null);
        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;

        // The base binding's views are released after this class's own listeners.
        super.unbind();
    }
}
