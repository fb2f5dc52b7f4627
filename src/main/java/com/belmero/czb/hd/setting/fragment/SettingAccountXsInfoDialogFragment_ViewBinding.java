/*
 * Links the sales-count dialog's btnCancel view to a listener object built from this binding and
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

public class SettingAccountXsInfoDialogFragment_ViewBinding implements Unbinder {
    private SettingAccountXsInfoDialogFragment target;

    private View clickView;

    @UiThread
    public SettingAccountXsInfoDialogFragment_ViewBinding(SettingAccountXsInfoDialogFragment target, View view) {
        this.target = target;

        clickView = Utils.findRequiredView(view, R.id.btnCancel, "method 'onViewClicked'");
        clickView.setOnClickListener(new AccountXsInfoDialogClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeat unbind throws here, since clickView was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
