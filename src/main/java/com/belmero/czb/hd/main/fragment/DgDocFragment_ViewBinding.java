/*
 * ButterKnife binding for DgDocFragment's search box. The constructor finds the view and attaches
 * a focus listener and a DgDocSearchWatcher that forward to the fragment, and unbind detaches both
 * before the base binding releases its views.
 */
package com.belmero.czb.hd.main.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataFragment_ViewBinding;

public class DgDocFragment_ViewBinding extends SimpleListDataFragment_ViewBinding {
    private DgDocFragment target;

    private View searchView;

    private TextWatcher searchTextWatcher;

    @UiThread
    public DgDocFragment_ViewBinding(final DgDocFragment target
            , View source) {
        super(target
                , source);

        this.target = target;

        View view;
        // findRequiredView throws when R.id.search is missing from the layout; the string names
        // the handlers in that error.
        view = Utils.findRequiredView(source, R.id.search, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        this.searchView = view;
        view.setOnFocusChangeListener(new DgDocSearchFocusListener(this, target));
        // The watcher is kept in a field because removeTextChangedListener needs the same
        // instance.
        this.searchTextWatcher = new DgDocSearchWatcher(this, target);
        ((TextView)view).addTextChangedListener(this.searchTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of detaching twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        this.searchView.setOnFocusChangeListener(null);
        ((TextView)this.searchView).removeTextChangedListener(this.searchTextWatcher);
        this.searchTextWatcher = null;
        this.searchView = null;

        // The base unbind runs last, after this class has cleared its own listeners.
        super.unbind();
    }
}
