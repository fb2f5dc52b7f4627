/*
 * Wires the settlement-document fragment's close, submit and select-all views to click listener
 * objects, each built with this binding and the target fragment, and keeps each view so unbind can
 * detach it. The constructor needs an inflated source view on the UI thread. unbind may then be
 * called once; a second call throws because target is already null.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipCkzdSettlementDocFragment_ViewBinding implements Unbinder {
    private VipCkzdSettlementDocFragment target;

    private View closeButtonView;
    private View submitButtonView;
    private View selectAllButtonView;

    @UiThread
    public VipCkzdSettlementDocFragment_ViewBinding(final VipCkzdSettlementDocFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the id is absent from source, and the quoted handler name appears
        // in that error.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onViewClicked'");
        closeButtonView = view;
        view.setOnClickListener(new CkzdSettlementDocCloseButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onViewClicked'");
        submitButtonView = view;
        view.setOnClickListener(new CkzdSettlementDocSubmitButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.select_all_button, "method 'onViewClicked'");
        selectAllButtonView = view;
        view.setOnClickListener(new CkzdSettlementDocSelectAllButtonClickListener(this ,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        selectAllButtonView.setOnClickListener(null);
        selectAllButtonView = null;
    }
}
