/*
 * Connects the WeChat binding screen's views to its handlers: the back view and four buttons all
 * go to onViewClicked, which tells them apart by id, and the search_et field's focus changes and
 * finished edits go to onSearchEtFocusChanged and onSearchEtTextChanged. Each view and the text
 * watcher are kept in fields so unbind can remove exactly the listeners that were attached, then
 * drop the references.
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

public class DgWeChatActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    private DgWeChatActivity target;

    private View viewBack;
    private View viewButton;
    private View viewButton3;
    private View viewButton4;
    private View viewButton2;
    private View viewSearchEt;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher viewSearchEtTextWatcher;

    @UiThread
    public DgWeChatActivity_ViewBinding(final DgWeChatActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the string names the bound
        // method for that error.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back or search
        // acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each button gets its own listener that passes its view, so onViewClicked can switch on
        // getId.
        view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
        viewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
        viewButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button4, "method 'onViewClicked'");
        viewButton4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
        viewButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // search_et takes two listeners, one for focus and one for text.
        view = Utils.findRequiredView(source, R.id.search_et, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        viewSearchEt = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onSearchEtFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards, so the activity sees the finished text once per edit.
        viewSearchEtTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(viewSearchEtTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are cleared and references dropped so the views no longer call into the
        // activity.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewButton.setOnClickListener(null);
        this.viewButton = null;
        this.viewButton3.setOnClickListener(null);
        this.viewButton3 = null;
        this.viewButton4.setOnClickListener(null);
        this.viewButton4 = null;
        this.viewButton2.setOnClickListener(null);
        this.viewButton2 = null;
        this.viewSearchEt.setOnFocusChangeListener(null);
        ((TextView) this.viewSearchEt).removeTextChangedListener(this.viewSearchEtTextWatcher);
        this.viewSearchEtTextWatcher = null;
        this.viewSearchEt = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
