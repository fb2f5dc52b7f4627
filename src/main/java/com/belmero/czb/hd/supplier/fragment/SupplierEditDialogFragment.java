/*
 * Edits a supplier in a dialog that only its buttons can close. It requests the supplier by id and
 * fills the form in `showSupplier`. On submit, `saveSupplier` checks the fields in order, writes
 * them into the same supplier object and sends it to `updateSupplier`. `onSupplierChanged` then
 * posts a bus event and closes the dialog. The `enabled` and `enableChanged` fields, shared
 * between the checkbox, the save step and the success handler, decide which event is posted.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSupplierInfoBinding;
import com.belmero.czb.hd.mvp.presenter.SupplierPresenter;
import com.belmero.czb.hd.mvp.view.SupplierEditView;
import com.belmero.czb.hd.supplier.bean.Supplier;

import org.greenrobot.eventbus.EventBus;

public class SupplierEditDialogFragment extends BaseDialogFragment<DialogSupplierInfoBinding>
        implements SupplierEditView {

    private SupplierPresenter presenter;
    private Supplier supplier;
    /**
     * 是否启用
     */
    private boolean enabled = true;
    /**
     * 启用状态是否改变
     */
    private boolean enableChanged = false;

    public static SupplierEditDialogFragment newInstance(Supplier supplier) {
        Bundle args = new Bundle();
        args.putSerializable("SUPPLIER", supplier);
        SupplierEditDialogFragment fragment = new SupplierEditDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // Not cancelable, so back presses and outside touches are ignored; the close and cancel
        // buttons dismiss the dialog.
        setCancelable(false);
        if (bundle != null) {
            supplier = (Supplier) bundle.getSerializable("SUPPLIER");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supplier_info;
    }

    @Override
    public void initViews() {
        binding.titleLabel.setText("编辑供商");
        // The code field is read-only here, so the code sent on save is the loaded one.
        binding.addressEdit.setEnabled(false);
        binding.checkBox.setChecked(true);
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> enabled = isChecked);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (supplier == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        presenter = new SupplierPresenter(this, activity);
        // The load goes through a separately built presenter, while the `presenter` field is used
        // for the later update.
        new com.belmero.czb.hd.presenter.SupplierPresenter<>(this, activity).loadSuppliers(supplier.getId());
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_supplier_width);
            // Fixed width from a dimension resource, with height following the form's content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @OnTextChanged(value = R.id.email_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSupplierNameTextChanged(Editable editable) {
        // `email_edit` holds the supplier name (see `showSupplier`). Its upper-cased pinyin is
        // shown in `bankLabel`, which `saveSupplier` reads as the pinyin value.
        binding.bankLabel.setText(PinyinUtils.toPinyin(editable.toString()).toUpperCase());
    }

    @OnClick({R.id.close_button, R.id.cancel_button, R.id.submit_button})
    public void onViewClicked(View view) {
        // 快速重复点击时忽略
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_button:
            case R.id.cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.submit_button:
                saveSupplier();
                break;
        }
    }

    /**
     * 保存供商信息
     */
    private void saveSupplier() {
        // On each check, the first failing field gets focus and a toast, and nothing is saved.
        final String code = binding.addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            binding.addressEdit.requestFocus();
            showToastMessage("供商编号不能为空！");
            return;
        }

        // The code must be exactly four characters: both "12" and "12345" fail, with the same
        // message.
        if (code.length() != 4) {
            binding.addressEdit.requestFocus();
            showToastMessage("供商编号不足4位！");
            return;
        }

        final String name = binding.emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.emailEdit.requestFocus();
            showToastMessage("供商名称不能为空！");
            return;
        }

        if (!InputValidator.isValidName(name)) {
            binding.emailEdit.requestFocus();
            showToastMessage("供商名称不能包含特殊字符");
            return;
        }

        final String phone = binding.remarkEdit.getText().toString().trim();
        // Phone and QQ are optional and are validated only when non-empty.
        if (!TextUtils.isEmpty(phone) && !InputValidator.isValidPhone(phone)) {
            binding.remarkEdit.requestFocus();
            showToastMessage("请输入正确手机号！");
            return;
        }

        final String qq = binding.accountEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(qq) && !InputValidator.isValidQq(qq)) {
            binding.accountEdit.requestFocus();
            showToastMessage("请输入正确QQ！");
            return;
        }
        String phone1 = binding.taxEdit.getText().toString().trim();
        // The tag goes through the name check even when it is empty.
        if (!InputValidator.isValidName(phone1)) {
            binding.taxEdit.requestFocus();
            showToastMessage("供商标签不能包含特殊字符");
            return;
        }

        final String pinYin = binding.bankLabel.getText().toString().trim();
        final String address = binding.phoneEdit.getText().toString().trim();
        final String description = binding.nameEdit.getText().toString().trim();

        // A null stored flag counts as a change, so saving such a supplier always posts the
        // general event.
        if (supplier.getEnableFlag() == null || supplier.getEnableFlag() != enabled) {
            enableChanged = true;
        }

        // Fields are written into the loaded supplier object itself, so it is already changed
        // before the server answers.
        supplier.setEnableFlag(enabled);
        supplier.setSupplierCode(code);
        supplier.setSupplierName(name);
        supplier.setMobilePhone(phone);
        supplier.setPinYin(pinYin);
        supplier.setQq(qq);
        supplier.setAddress(address);
        supplier.setDescription(description);
        supplier.setTag(phone1);

        presenter.updateSupplier(supplier);
    }

    @Override
    public void showSupplier(Supplier supplier) {

        // A null supplier, or a delete flag that is true or null, is treated as missing: after the
        // error dialog, the list event is posted and this dialog closes.
        if (supplier == null || NullableValues.getBooleanOrDefault(supplier.getDelFlag(), true)) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {

                EventBus.getDefault().post(BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT);
                dismissAllowingStateLoss();
            });
            return;
        }

        this.supplier = supplier;
        // A null enable flag defaults to enabled, and setting the checkbox also updates `enabled`
        // through its listener.
        enabled = NullableValues.getBooleanOrDefault(supplier.getEnableFlag(), true);
        binding.checkBox.setChecked(enabled);
        binding.addressEdit.setText(supplier.getSupplierCode());
        binding.emailEdit.setText(supplier.getSupplierName());
        binding.emailEdit.requestFocus();
        // Focus goes to the name field with the cursor placed after the text.
        binding.emailEdit.setSelection(binding.emailEdit.getText().length());
        binding.remarkEdit.setText(supplier.getMobilePhone());
        binding.taxEdit.setText(supplier.getTag());
        binding.bankLabel.setText(supplier.getPinYin());
        // The balance is display-only and is not read back on save.
        binding.contactLabel.setText(DecimalUtils.formatNumber(supplier.getAccountBalance()));
        binding.accountEdit.setText(supplier.getQq());
        binding.phoneEdit.setText(supplier.getAddress());
        binding.nameEdit.setText(supplier.getDescription());
    }

    @Override
    public void onSupplierChanged(Supplier supplier) {
        showToastMessage("保存成功");
        // A changed enable state posts the general event; otherwise the event carries the id of
        // the supplier passed to this callback.
        if (enableChanged) {
            // 启用状态改变时发送整体变更事件
            EventBus.getDefault().post(BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT);
        } else { // 否则发送带供商 id 的变更事件
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT, supplier.getId()));
        }

        dismissAllowingStateLoss();
    }
}
