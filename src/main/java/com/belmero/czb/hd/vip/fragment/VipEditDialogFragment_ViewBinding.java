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

    private View view2131296517;
    private View view2131296462;
    private View view2131297356;
    private View view2131297588;
    private TextWatcher view2131297588TextWatcher;
    private View view2131297594;
    private TextWatcher view2131297594TextWatcher;

    @UiThread
    public VipEditDialogFragment_ViewBinding(final VipEditDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
        view2131296517 = view;
        view.setOnClickListener(new EditDialogBackBtnClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
        view2131296462 = view;
        view.setOnClickListener(new EditDialogCancelButtonClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
        view2131297356 = view;
        view.setOnClickListener(new EditDialogConfirmBtnClickListener(this ,target));
        view = Utils.findRequiredView(source, R.id.addressEdit, "method 'onVipNameTextChanged'");
        view2131297588 = view;
        view2131297588TextWatcher = new VipNameTextWatcher(this ,target);
        ((TextView) view).addTextChangedListener(view2131297588TextWatcher);
        view = Utils.findRequiredView(source, R.id.extraEdit, "method 'onVipCreditTopTextChanged'");
        view2131297594 = view;
        view2131297594TextWatcher = new VipCreditTextWatcher(this ,target);
        ((TextView) view).addTextChangedListener(view2131297594TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        ((TextView) view2131297588).removeTextChangedListener(view2131297588TextWatcher);
        view2131297588TextWatcher = null;
        view2131297588 = null;
        ((TextView) view2131297594).removeTextChangedListener(view2131297594TextWatcher);
        view2131297594TextWatcher = null;
        view2131297594 = null;
    }
}
