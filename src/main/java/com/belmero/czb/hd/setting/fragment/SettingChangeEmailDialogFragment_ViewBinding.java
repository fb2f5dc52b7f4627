/*
 * Binds the close icon, the code-request button, the cancel text and the confirm button of the
 * email dialog to its single onViewClicked, keeping each found view so unbind can detach it. Views
 * are looked up with findRequiredView, so the layout must contain all four ids.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangeEmailDialogFragment_ViewBinding implements Unbinder {
    private SettingChangeEmailDialogFragment target;

    private View viewClose;
    private View viewSendCode;
    private View viewCancel;
    private View viewConfirm;

    @UiThread
    public SettingChangeEmailDialogFragment_ViewBinding(final SettingChangeEmailDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        // Each listener debounces, so a double tap on close or confirm runs onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // confirm_button is the code-request button, stored as viewSendCode; the final confirm is
        // bt_confirm further down.
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        // Throws on a second call. Afterwards the four views hold no listener and the binding no
        // longer references the fragment, so later clicks do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
