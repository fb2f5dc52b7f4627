/*
 * Connects BasketDocActivity's annotated handlers to its layout. Both header views call
 * onViewClicked through debouncing click listeners, and the search field forwards focus changes
 * and after-text changes. The constructor keeps each view and the text watcher in fields so that
 * unbind can detach exactly those listeners before the parent binding is released.
 */
package com.belmero.czb.hd.basket.activity.doc;

import com.belmero.czb.hd.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.core.base.SimpleListDataActivity_ViewBinding;

public class BasketDocActivity_ViewBinding extends SimpleListDataActivity_ViewBinding {
    private BasketDocActivity target;

    private View summaryView;
    private View docTypeView;
    private View searchView;
    private TextWatcher searchTextWatcher;

    @UiThread
    public BasketDocActivity_ViewBinding(BasketDocActivity activity, View view) {
        super(activity, view);
        target = activity;

        // findRequiredView fails with the given description if the layout lacks the id, so the
        // layout must contain all three views.
        View summary = Utils.findRequiredView(view, R.id.tv_basket_doc_type, "method 'onViewClicked'");
        summaryView = summary;
        summary.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View docType = Utils.findRequiredView(view, R.id.tv_doc_type, "method 'onViewClicked'");
        docTypeView = docType;
        docType.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View search = Utils.findRequiredView(view, R.id.searchEditText, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchView = search;
        search.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                activity.onSearchEtFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged is forwarded. The watcher is kept in a field because
        // removeTextChangedListener needs the same instance.
        searchTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                activity.onSearchEtTextChanged(s);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
        ((TextView)search).addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        summaryView.setOnClickListener(null);
        summaryView = null;
        docTypeView.setOnClickListener(null);
        docTypeView = null;
        searchView.setOnFocusChangeListener(null);
        ((TextView)searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;

        // The parent unbinds last, after this class has released its own views and listeners.
        super.unbind();
    }
}
