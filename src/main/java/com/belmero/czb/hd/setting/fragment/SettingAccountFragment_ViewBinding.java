/*
 * Wires click handling for the account settings fragment. The constructor finds nine views by id
 * in the inflated layout and gives each its own listener object, built from this binding and the
 * fragment; unbind takes those listeners off again. Between the two calls the binding holds the
 * fragment and the nine views, so the constructor must come first and unbind may run only once.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

/**
 * Holds references for the life of one inflated view only; a new view needs a new binding, since
 * unbind leaves this one spent.
 */
public class SettingAccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what makes a second unbind throw.
     */
    private SettingAccountFragment target;
    /**
     * Each view field is kept only so unbind can clear its listener; all of them are non-null from
     * the constructor until unbind.
     */
    private View accountOptionView;
    private View tenantOptionView;
    private View exitButton;
    private View handoverShiftView;
    private View autoLaunchText;
    private View accountInfoView;
    private View registerInfoQuestionView;
    private View registerInfoView;
    private View accountChangeQuestionView;

    /**
     * Must run on the UI thread with the fragment's already inflated root view.
     */
    @UiThread
    public SettingAccountFragment_ViewBinding(SettingAccountFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the id is not in the inflated view, naming "method
        // 'onViewClicked'" in the message. The layout must keep every id used below: the ids that
        // onViewClicked's @OnClick names and switches on.
        accountOptionView = Utils.findRequiredView(view, R.id.account_option_view, "method 'onViewClicked'");
        // Each view gets its own listener class, and every one is built with both this binding and
        // the fragment.
        accountOptionView.setOnClickListener(new AccountAccountOptionViewClickListener(this, target));

        tenantOptionView = Utils.findRequiredView(view, R.id.tenant_option_view, "method 'onViewClicked'");
        tenantOptionView.setOnClickListener(new AccountTenantOptionViewClickListener(this, target));

        exitButton = Utils.findRequiredView(view, R.id.exit_button, "method 'onViewClicked'");
        exitButton.setOnClickListener(new AccountExitButtonClickListener(this, target));

        handoverShiftView = Utils.findRequiredView(view, R.id.handover_shift_view, "method 'onViewClicked'");
        handoverShiftView.setOnClickListener(new AccountHandoverShiftViewClickListener(this, target));

        autoLaunchText = Utils.findRequiredView(view, R.id.auto_launch_text, "method 'onViewClicked'");
        autoLaunchText.setOnClickListener(new AccountAutoLaunchTextClickListener(this, target));

        accountInfoView = Utils.findRequiredView(view, R.id.account_info_view, "method 'onViewClicked'");
        accountInfoView.setOnClickListener(new AccountAccountInfoViewClickListener(this, target));

        registerInfoQuestionView = Utils.findRequiredView(view, R.id.register_info_question_view, "method 'onViewClicked'");
        registerInfoQuestionView.setOnClickListener(new AccountRegisterInfoQuestionViewClickListener(this, target));

        registerInfoView = Utils.findRequiredView(view, R.id.register_info_view, "method 'onViewClicked'");
        registerInfoView.setOnClickListener(new AccountRegisterInfoViewClickListener(this, target));

        accountChangeQuestionView = Utils.findRequiredView(view, R.id.account_change_question_view, "method 'onViewClicked'");
        accountChangeQuestionView.setOnClickListener(new AccountAccountChangeQuestionViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The check runs before any field is touched: on a repeat call the view fields are already
        // null, and the first setOnClickListener would otherwise throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Listeners are removed before each field is nulled, so taps after unbind no longer reach
        // listener objects built with the fragment.
        accountOptionView.setOnClickListener(null);
        accountOptionView = null;
        tenantOptionView.setOnClickListener(null);
        tenantOptionView = null;
        exitButton.setOnClickListener(null);
        exitButton = null;
        handoverShiftView.setOnClickListener(null);
        handoverShiftView = null;
        autoLaunchText.setOnClickListener(null);
        autoLaunchText = null;
        accountInfoView.setOnClickListener(null);
        accountInfoView = null;
        registerInfoQuestionView.setOnClickListener(null);
        registerInfoQuestionView = null;
        registerInfoView.setOnClickListener(null);
        registerInfoView = null;
        accountChangeQuestionView.setOnClickListener(null);
        accountChangeQuestionView = null;
    }
}
