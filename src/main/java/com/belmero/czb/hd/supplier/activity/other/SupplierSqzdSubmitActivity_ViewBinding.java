/*
 * Binds the settlement screen's views to the activity's annotated handlers. The back view, the
 * remark view and the four pay-type radio buttons forward debounced clicks, and the two amount
 * fields forward focus changes. The discount field also forwards each completed text change. Each
 * bound view and the text watcher are kept in fields, so unbind can detach exactly those listeners
 * and drop the references. Calling unbind twice throws, because target has already been cleared.
 */
package com.belmero.czb.hd.supplier.activity.other;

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

public class SupplierSqzdSubmitActivity_ViewBinding implements Unbinder {
    private SupplierSqzdSubmitActivity target;

    private View backView;
    private View remarkView;
    private View cashRadioView;
    private View wechatRadioView;
    private View alipayRadioView;
    private View balanceRadioView;
    private View remarkEditView;
    private View amountEditView;
    private TextWatcher amountTextWatcher;

    @UiThread
    public SupplierSqzdSubmitActivity_ViewBinding(SupplierSqzdSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the string names the
        // bound method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remark, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_xjzf, "method 'onRadioViewClicked'");
        cashRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRadioViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wxzf, "method 'onRadioViewClicked'");
        wechatRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRadioViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zfbzf, "method 'onRadioViewClicked'");
        alipayRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRadioViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yezf, "method 'onRadioViewClicked'");
        balanceRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRadioViewClicked(clicked);
            }
        });
        // The et_settlement view is stored as remarkEditView; only its focus is bound.
        view = Utils.findRequiredView(source, R.id.et_settlement, "method 'onFocusChanged'");
        remarkEditView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChanged(focusedView, hasFocus);
            }
        });
        // This field carries two bindings, focus and text, so both listeners are attached to the
        // same view.
        view = Utils.findRequiredView(source, R.id.et_clear_currency, "method 'onFocusChanged' and method 'afterDiscountChanged'");
        amountEditView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChanged(focusedView, hasFocus);
            }
        });
        // Only afterTextChanged forwards, handing the activity the finished Editable that it may
        // rewrite; the other two callbacks do nothing.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterDiscountChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierSqzdSubmitActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target is cleared first so a later unbind fails at once; each listener is then removed
        // so the views stop referencing the activity.
        this.target = null;
        backView.setOnClickListener(null);
        backView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        cashRadioView.setOnClickListener(null);
        cashRadioView = null;
        wechatRadioView.setOnClickListener(null);
        wechatRadioView = null;
        alipayRadioView.setOnClickListener(null);
        alipayRadioView = null;
        balanceRadioView.setOnClickListener(null);
        balanceRadioView = null;
        remarkEditView.setOnFocusChangeListener(null);
        remarkEditView = null;
        amountEditView.setOnFocusChangeListener(null);
        ((TextView) amountEditView).removeTextChangedListener(amountTextWatcher);
        // removeTextChangedListener needs the stored watcher instance to find and remove it, so
        // the reference is only dropped afterwards.
        amountTextWatcher = null;
        amountEditView = null;
    }
}
