/*
 * Connects the settings screen's views to its annotated handlers: the button click goes to
 * onViewClicked, and the search input's focus changes and finished edits go to
 * onSearchEtFocusChanged and onSearchEtTextChanged. Each view and the text watcher are kept in
 * fields so unbind can detach exactly what was attached.
 */
package com.belmero.czb.hd.dg.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

public class DgTcSettingActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    private DgTcSettingActivity target;

    private View viewButton;
    private View viewSearchInput;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher viewSearchInputTextWatcher;

    @UiThread
    public DgTcSettingActivity_ViewBinding(final DgTcSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the string names the bound
        // methods for that error.
        view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
        viewButton = view;
        // The debouncing listener drops rapid repeat clicks on the search button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_input, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        viewSearchInput = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onSearchEtFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards, so the activity sees the finished text once per edit.
        viewSearchInputTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onSearchEtTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(viewSearchInputTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.viewButton.setOnClickListener(null);
        this.viewButton = null;
        this.viewSearchInput.setOnFocusChangeListener(null);
        ((TextView) this.viewSearchInput).removeTextChangedListener(this.viewSearchInputTextWatcher);
        this.viewSearchInputTextWatcher = null;
        this.viewSearchInput = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
