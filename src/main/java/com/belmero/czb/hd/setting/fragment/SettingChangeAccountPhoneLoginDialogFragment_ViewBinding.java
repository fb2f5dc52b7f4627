/*
 * Hooks the code-request, submit and cancel buttons of the phone-login dialog to its
 * onViewClicked, which tells them apart by view id, and releases those hooks in unbind. Each
 * button is found as a required view in the source root and stored in its own field, so unbind can
 * clear that button's listener later.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangeAccountPhoneLoginDialogFragment_ViewBinding implements Unbinder {
    private SettingChangeAccountPhoneLoginDialogFragment target;

    private View viewSendCode;
    private View viewSubmit;
    private View viewCancel;

    @UiThread
    public SettingChangeAccountPhoneLoginDialogFragment_ViewBinding(final SettingChangeAccountPhoneLoginDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.second_button, "method 'onViewClicked'");
        viewSendCode = view;
        // Clicks are filtered by DebouncingOnClickListener, so fast repeated taps on the request
        // button do not reach onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one cleared target; each listener is removed so
        // the views stop referencing the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
