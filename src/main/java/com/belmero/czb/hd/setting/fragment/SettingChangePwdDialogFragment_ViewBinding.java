/*
 * Connects the cancel, negative and confirm views of the change-password dialog to listener
 * objects that route clicks to the fragment, and removes those connections on unbind. Each view is
 * looked up by id under the given root and kept in a field so its listener can be cleared later. A
 * second unbind call throws, because target is already null.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SettingChangePwdDialogFragment_ViewBinding implements Unbinder {
    private SettingChangePwdDialogFragment target;

    private View cancelView;
    private View negativeButton;
    private View positiveButton;

    @UiThread
    public SettingChangePwdDialogFragment_ViewBinding(SettingChangePwdDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing under source, and the text names the bound
        // method for use in that error.
        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        cancelView = view;
        // Each listener receives both this binding and the target fragment.
        view.setOnClickListener(new ChangePwdCancelViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.negative_button, "method 'onViewClicked'");
        negativeButton = view;
        view.setOnClickListener(new ChangePwdNegativeButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.positive_button, "method 'onViewClicked'");
        positiveButton = view;
        view.setOnClickListener(new ChangePwdPositiveButtonClickListener(this, target));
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
        negativeButton.setOnClickListener(null);
        negativeButton = null;
        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
