package com.belmero.czb.hd.login.fragment;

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
 * Binds six click views to onClick and the phone field to onLoginPhoneEtAfterChanged. Each view is
 * held so unbind can detach it.
 */
public class AdminPhoneLoginFragment_ViewBinding implements Unbinder {
    private AdminPhoneLoginFragment target;
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private TextWatcher view7TW;

    @UiThread
    public AdminPhoneLoginFragment_ViewBinding( final AdminPhoneLoginFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is not in source. The text describes the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onClick'");
        this.view = view;
        // ButterKnife's debouncing applies here, before onClick's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_employee_phone_tv_password_login, "method 'onClick'");
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        this.view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
        this.view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone, "method 'onLoginPhoneEtAfterChanged'");
        this.view7 = view;
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.onLoginPhoneEtAfterChanged(s);
            }
            public void beforeTextChanged(CharSequence s,int start,int count,int after) {
            }
            public void onTextChanged(CharSequence s,int start,int before,int count) {
            }
        };
        // The exact watcher instance is kept so unbind can remove this one and no other.
        this.view7TW = textWatcher;
        ((TextView)view).addTextChangedListener(textWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
        this.view6.setOnClickListener(null);
        this.view6 = null;
        ((TextView)this.view7).removeTextChangedListener(this.view7TW);
        this.view7TW = null;
        this.view7 = null;
    }
}
