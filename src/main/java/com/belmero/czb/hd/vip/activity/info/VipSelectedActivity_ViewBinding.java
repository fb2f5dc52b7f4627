/*
 * Wires VipSelectedActivity's views to their handlers: add_view and confirm_view each get their
 * own click listener, and search_input gets a focus listener and a SearchTextWatcher. unbind
 * undoes each of these and then calls the base unbind. The watcher is kept in a field because
 * removeTextChangedListener needs the same instance that was added.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class VipSelectedActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    private VipSelectedActivity activity;

    private TextWatcher searchWatcher;
    private View searchView;

    private View confirmView;
    private View cancelView;

    @UiThread
    public VipSelectedActivity_ViewBinding(VipSelectedActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // cancelView holds the add_view button.
        cancelView = Utils.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
        cancelView.setOnClickListener(new VipSelectedAddViewClickListener(this, activity));

        confirmView = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
        confirmView.setOnClickListener(new VipSelectedConfirmViewClickListener(this, activity));

        // A single lookup serves both the focus and text handlers; the cast requires search_input
        // to be a TextView, such as an EditText.
        searchView = Utils.findRequiredView(source, R.id.search_input, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchView.setOnFocusChangeListener(new VipSelectedFocusChangeListener(this, activity));
        searchWatcher = new SearchTextWatcher(this, activity);
        ((TextView) searchView).addTextChangedListener(searchWatcher);
    }

    @Override
    public void unbind() {
        // Throws on a second unbind, because the first one already set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        searchView.setOnFocusChangeListener(null);
        ((TextView) searchView).removeTextChangedListener(searchWatcher);
        searchWatcher = null;
        searchView = null;

        super.unbind();
    }
}
