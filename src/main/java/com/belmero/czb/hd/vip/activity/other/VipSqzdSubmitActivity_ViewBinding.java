/*
 * Connects the settlement screen's views to its handlers: click listeners for the back, remark and
 * four pay-mode views, focus listeners for the two amount fields, and a text watcher that forwards
 * discount edits to afterDiscountChanged. The constructor does all wiring at once against the
 * given root view, and unbind detaches every listener and drops every reference, so it can run
 * only once per binding.
 */
package com.belmero.czb.hd.vip.activity.other;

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

public class VipSqzdSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VipSqzdSubmitActivity target;

    /**
     * Each bound view is kept only so unbind can remove its listener.
     */
    private View backView;
    private View remarkView;
    private View xjzfView;
    private View wxzfView;
    private View zfbzfView;
    private View ylView;
    private View settlementView;
    private View clearCurrencyView;
    private TextWatcher clearCurrencyTextWatcher;

    @UiThread
    public VipSqzdSubmitActivity_ViewBinding(VipSqzdSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the handler in the
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener filters out repeat clicks before calling the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remark, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All four pay-mode buttons share onRadioViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rb_xjzf, "method 'onRadioViewClicked'");
        xjzfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wxzf, "method 'onRadioViewClicked'");
        wxzfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zfbzf, "method 'onRadioViewClicked'");
        zfbzfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yl, "method 'onRadioViewClicked'");
        ylView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        // This field gets only a focus listener, so edits to it trigger no recalculation.
        view = Utils.findRequiredView(source, R.id.et_settlement, "method 'onFocusChanged'");
        settlementView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // This field gets both a focus listener and the text watcher below.
        view = Utils.findRequiredView(source, R.id.et_clear_currency, "method 'onFocusChanged' and method 'afterDiscountChanged'");
        clearCurrencyView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
        clearCurrencyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterDiscountChanged(s);
            }
        };
        ((TextView)view).addTextChangedListener(clearCurrencyTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call fails here instead of touching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        xjzfView.setOnClickListener(null);
        xjzfView = null;
        wxzfView.setOnClickListener(null);
        wxzfView = null;
        zfbzfView.setOnClickListener(null);
        zfbzfView = null;
        ylView.setOnClickListener(null);
        ylView = null;
        settlementView.setOnFocusChangeListener(null);
        settlementView = null;
        // The watcher must be removed with the same instance that was added, so its field is
        // cleared only after removal.
        clearCurrencyView.setOnFocusChangeListener(null);
        ((TextView)clearCurrencyView).removeTextChangedListener(clearCurrencyTextWatcher);
        clearCurrencyTextWatcher = null;
        clearCurrencyView = null;
    }
}
