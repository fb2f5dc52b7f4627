/*
 * Connects the free-binding dialog's send, confirm and cancel buttons to listener objects built
 * from this binding and the dialog, and detaches them in unbind. A missing id makes the
 * constructor throw, possibly after the buttons before it already got listeners.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingAccountFreeBindingDialogFragment_ViewBinding implements Unbinder {
    private SettingAccountFreeBindingDialogFragment target;
    private View sendMobileView;
    private View confirmView;
    private View cancelView;

    /**
     * Must run on the UI thread, after the dialog's layout has been inflated.
     */
    @UiThread
    public SettingAccountFreeBindingDialogFragment_ViewBinding(SettingAccountFreeBindingDialogFragment target, View view) {
        this.target = target;

        sendMobileView = Utils.findRequiredView(view, R.id.btnSendMobile, "method 'onViewClicked'");
        sendMobileView.setOnClickListener(new AccountFreeBindingSendMobileClickListener(this, target));

        confirmView = Utils.findRequiredView(view, R.id.btnConfirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new AccountFreeBindingConfirmClickListener(this, target));

        cancelView = Utils.findRequiredView(view, R.id.btnCancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new AccountFreeBindingViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Fails fast on a second call, before touching the view fields that the first call set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        sendMobileView.setOnClickListener(null);
        sendMobileView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
