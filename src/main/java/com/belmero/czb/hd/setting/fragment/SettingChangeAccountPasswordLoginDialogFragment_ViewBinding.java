/*
 * Connects the submit and cancel buttons of the password-login dialog to its onViewClicked method
 * and undoes that connection in unbind. The constructor finds each button by id in the given root
 * view with ButterKnife's findRequiredView and keeps the reference so unbind can later clear its
 * listener.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangeAccountPasswordLoginDialogFragment_ViewBinding implements Unbinder {
    private SettingChangeAccountPasswordLoginDialogFragment target;

    private View viewSubmit;
    private View viewCancel;

    @UiThread
    public SettingChangeAccountPasswordLoginDialogFragment_ViewBinding(final SettingChangeAccountPasswordLoginDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        viewSubmit = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on submit does
        // not reach onViewClicked twice.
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
        // unbind may run only once: a second call finds target already null and throws. Removing
        // the listeners drops the anonymous listeners that hold the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
