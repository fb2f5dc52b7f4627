/*
 * Connects the edit dialog's back, cancel and confirm views to click listener objects, and its
 * name and credit fields to text watchers, each built with this binding and the target fragment.
 * Views and watchers are kept in fields because unbind needs the same instances to detach them.
 * unbind clears target first, so calling it twice throws.
 */
package com.belmero.czb.hd.vip.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class VipEditDialogFragment_ViewBinding implements Unbinder {
    private VipEditDialogFragment target;

    private View backView;
    private View cancelButtonView;
    private View confirmView;
    private View addressEditView;
    private TextWatcher addressEditTextWatcher;
    private View extraEditView;
    private TextWatcher extraEditTextWatcher;

    @UiThread
    public VipEditDialogFragment_ViewBinding(final VipEditDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is missing from source, and the quoted handler is named in
        // the error.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new EditDialogBackBtnClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new EditDialogCancelButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new EditDialogConfirmBtnClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.addressEdit, "method 'onVipNameTextChanged'");
        addressEditView = view;
        // The watcher is stored because removeTextChangedListener needs the same instance that was
        // added.
        addressEditTextWatcher = new VipNameTextWatcher(this ,target);
        ((TextView) view).addTextChangedListener(addressEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.extraEdit, "method 'onVipCreditTopTextChanged'");
        extraEditView = view;
        extraEditTextWatcher = new VipCreditTextWatcher(this ,target);
        ((TextView) view).addTextChangedListener(extraEditTextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the views means a second unbind stops here instead of touching
        // views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        ((TextView) addressEditView).removeTextChangedListener(addressEditTextWatcher);
        addressEditTextWatcher = null;
        addressEditView = null;
        ((TextView) extraEditView).removeTextChangedListener(extraEditTextWatcher);
        extraEditTextWatcher = null;
        extraEditView = null;
    }
}
