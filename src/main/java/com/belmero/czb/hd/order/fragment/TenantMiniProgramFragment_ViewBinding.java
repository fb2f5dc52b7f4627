/*
 * Connects the tenant mini-program dialog's cancel button to a click listener that leads to
 * onViewClicked. unbind removes that listener and drops the view reference.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class TenantMiniProgramFragment_ViewBinding implements Unbinder {
    private TenantMiniProgramFragment target;

    private View cancelButton;

    @UiThread
    public TenantMiniProgramFragment_ViewBinding(final TenantMiniProgramFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout has no cancelButton, and the string names
        // onViewClicked for that error message.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
        cancelButton = view;
        view.setOnClickListener(new TenantMiniProgramCancelButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
