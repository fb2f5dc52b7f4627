/*
 * Connects the four click targets of the change-phone dialog to listener objects that route clicks
 * to the fragment, and removes those connections on unbind. The constructor looks up each view by
 * id under the given root and keeps it in a field so unbind can clear its listener later. unbind
 * works only once: the second call finds target already null and throws.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangePhoneDialogFragment_ViewBinding implements Unbinder {
    private SettingChangePhoneDialogFragment target;

    private View cancelView;
    private View captchaButton;
    private View negativeButton;
    private View positiveButton;

    @UiThread
    public SettingChangePhoneDialogFragment_ViewBinding(SettingChangePhoneDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source, and the text names the bound
        // method for use in that error.
        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        cancelView = view;
        // Each listener receives both this binding and the target fragment, with one listener
        // class for each view id.
        view.setOnClickListener(new ChangePhoneCancelViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.get_first_input_captcha_btn, "method 'onViewClicked'");
        captchaButton = view;
        view.setOnClickListener(new ChangePhoneGetFirstInputCaptchaBtnClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.negative_button, "method 'onViewClicked'");
        negativeButton = view;
        view.setOnClickListener(new ChangePhoneNegativeButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.positive_button, "method 'onViewClicked'");
        positiveButton = view;
        view.setOnClickListener(new ChangePhonePositiveButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated call stop here, before it reaches the view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops its reference to the fragment, and then the view field is
        // released.
        cancelView.setOnClickListener(null);
        cancelView = null;
        captchaButton.setOnClickListener(null);
        captchaButton = null;
        negativeButton.setOnClickListener(null);
        negativeButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
