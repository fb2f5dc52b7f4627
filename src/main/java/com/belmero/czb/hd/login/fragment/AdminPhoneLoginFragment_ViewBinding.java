/*
 * Binds AdminPhoneLoginFragment's views. Six views get debounced click listeners that forward to
 * target.onClick, and the phone field gets a text watcher that forwards only afterTextChanged.
 * Each view and the watcher are kept in fields so that unbind can detach exactly what the
 * constructor attached.
 */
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

public class AdminPhoneLoginFragment_ViewBinding implements Unbinder {
    private AdminPhoneLoginFragment target;
    private View loginButtonView;
    private View clearView;
    private View passwordLoginView;
    private View sendCodeView;
    private View userAgreementView;
    private View privacyAgreementView;
    private View phoneView;
    private TextWatcher phoneTextWatcher;

    /**
     * findRequiredView throws if an id is absent from the layout, so every listed view must exist
     * in the inflated source. Clicks are debounced by the listener base class before onClick,
     * which then applies FastClickAspect's own check.
     */
    @UiThread
    public AdminPhoneLoginFragment_ViewBinding( final AdminPhoneLoginFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onClick'");
        this.loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
        this.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_employee_phone_tv_password_login, "method 'onClick'");
        this.passwordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
        this.sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        this.userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
        this.privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone, "method 'onLoginPhoneEtAfterChanged'");
        this.phoneView = view;
        // Only the after-change callback forwards, passing the final Editable; the before and
        // during callbacks are intentionally empty.
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                target.onLoginPhoneEtAfterChanged(s);
            }
            public void beforeTextChanged(CharSequence s,int start,int count,int after) {
            }
            public void onTextChanged(CharSequence s,int start,int before,int count) {
            }
        };
        this.phoneTextWatcher = textWatcher;
        ((TextView)view).addTextChangedListener(textWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the fragment.
        this.loginButtonView.setOnClickListener(null);
        this.loginButtonView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.passwordLoginView.setOnClickListener(null);
        this.passwordLoginView = null;
        this.sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;
        this.userAgreementView.setOnClickListener(null);
        this.userAgreementView = null;
        this.privacyAgreementView.setOnClickListener(null);
        this.privacyAgreementView = null;
        ((TextView)this.phoneView).removeTextChangedListener(this.phoneTextWatcher);
        this.phoneTextWatcher = null;
        this.phoneView = null;
    }
}
