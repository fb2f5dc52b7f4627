/*
 * Binds the QR screen's background view so that a click calls the fragment's onViewClicked, which
 * returns to password entry. unbind detaches the listener and clears both references, and it
 * throws if it is called twice.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class EmployeeQrLoginFragment_ViewBinding implements Unbinder {
    private EmployeeQrLoginFragment target;

    private View qrBackgroundView;

    @UiThread
    public EmployeeQrLoginFragment_ViewBinding(EmployeeQrLoginFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.qr_bg, "method 'onViewClicked'");
        qrBackgroundView = view;
        // The listener holds the fragment itself rather than reading target, so unbind must also
        // remove the listener to stop clicks reaching the fragment.
        view.setOnClickListener(new QrViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        qrBackgroundView.setOnClickListener(null);
        qrBackgroundView = null;
    }
}
