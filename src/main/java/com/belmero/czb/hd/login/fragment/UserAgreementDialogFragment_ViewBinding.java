/*
 * Wires the agreement dialog's exit and agree buttons to onViewClicked through two debouncing
 * listeners, and unbind undoes that wiring; unbind may run only once.
 */
package com.belmero.czb.hd.login.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class UserAgreementDialogFragment_ViewBinding implements Unbinder {
    private UserAgreementDialogFragment target;

    private View exitButton;

    private View agreeButton;

    @UiThread
    public UserAgreementDialogFragment_ViewBinding(UserAgreementDialogFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, naming the method in its message.
        View view = Utils.findRequiredView(source, R.id.btnExit, "method 'onViewClicked'");
        exitButton = view;
        view.setOnClickListener(new ExitButtonClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onViewClicked'");
        agreeButton = view;
        view.setOnClickListener(new AgreeButtonClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target already null and throws rather than clearing twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Removing the listeners drops each button's reference to the fragment.
        exitButton.setOnClickListener(null);
        exitButton = null;

        agreeButton.setOnClickListener(null);
        agreeButton = null;
    }
}
