/*
 * Links the invite list dialog's btnCancel view to a listener object built from this binding and
 * the dialog, and removes it in unbind; the layout must contain btnCancel, or the constructor
 * throws.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingAccountFreeDialogFragment_ViewBinding implements Unbinder {
    private SettingAccountFreeDialogFragment target;

    private View clickView;

    @UiThread
    public SettingAccountFreeDialogFragment_ViewBinding(SettingAccountFreeDialogFragment target, View view) {
        this.target = target;

        clickView = Utils.findRequiredView(view, R.id.btnCancel, "method 'onViewClicked'");
        clickView.setOnClickListener(new AccountFreeDialogClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind, after which clickView is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
