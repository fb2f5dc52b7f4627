package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Wires send, confirm and cancel to the dialog's single onViewClicked, which tells them apart by
 * view id.
 */
public class SettingAccountFreeBindingDialogFragment_ViewBinding implements Unbinder {
    private SettingAccountFreeBindingDialogFragment target;
    private View clickView1;
    private View clickView2;
    private View clickView3;

    @UiThread
    public SettingAccountFreeBindingDialogFragment_ViewBinding(SettingAccountFreeBindingDialogFragment target, View view) {
        this.target = target;

        // Each id must exist in the layout, or findRequiredView throws during binding.
        clickView1 = Utils.findRequiredView(view, R.id.btnSendMobile, "method 'onViewClicked'");
        clickView1.setOnClickListener(new AccountFreeBindingSendMobileClickListener(this, target));

        clickView2 = Utils.findRequiredView(view, R.id.btnConfirm, "method 'onViewClicked'");
        clickView2.setOnClickListener(new AccountFreeBindingConfirmClickListener(this, target));

        clickView3 = Utils.findRequiredView(view, R.id.btnCancel, "method 'onViewClicked'");
        clickView3.setOnClickListener(new AccountFreeBindingViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws. Listeners are removed before the views are dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
