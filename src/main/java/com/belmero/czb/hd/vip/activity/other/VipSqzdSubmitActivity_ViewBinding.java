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

/**
 * Connects the layout's views to the activity's handlers. Each view is kept in a field so unbind
 * can detach exactly the listeners that were attached.
 */
public class VipSqzdSubmitActivity_ViewBinding implements Unbinder {
    private VipSqzdSubmitActivity target;

    private View view2131296426;
    private View view2131296524;
    private View view2131297223;
    private View view2131297222;
    private View view2131297219;
    private View view2131297221;
    private View view2131296971;
    private View view2131296607;
    private TextWatcher view2131296607TextWatcher;

    @UiThread
    public VipSqzdSubmitActivity_ViewBinding(VipSqzdSubmitActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the layout lacks this id. The string names the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296426 = view;
        // Butterknife's debouncing listener drops rapid repeat clicks, and onViewClicked applies
        // its own FastClickAspect check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_remark, "method 'onViewClicked'");
        view2131296524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_xjzf, "method 'onRadioViewClicked'");
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wxzf, "method 'onRadioViewClicked'");
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_zfbzf, "method 'onRadioViewClicked'");
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yl, "method 'onRadioViewClicked'");
        view2131297221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRadioViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_settlement, "method 'onFocusChanged'");
        view2131296971 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // This view gets both a focus listener and a text watcher. Only afterTextChanged forwards,
        // and the other two watcher callbacks stay empty.
        view = Utils.findRequiredView(source, R.id.et_clear_currency, "method 'onFocusChanged' and method 'afterTextChanged2'");
        view2131296607 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChanged(v, hasFocus);
            }
        });
        // Held in a field because removeTextChangedListener needs the same instance that was
        // added.
        view2131296607TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChanged2(s);
            }
        };
        ((TextView)view).addTextChangedListener(view2131296607TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removes every listener so the views no longer call into the finished activity.
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131296971.setOnFocusChangeListener(null);
        view2131296971 = null;
        view2131296607.setOnFocusChangeListener(null);
        ((TextView)view2131296607).removeTextChangedListener(view2131296607TextWatcher);
        view2131296607TextWatcher = null;
        view2131296607 = null;
    }
}
