/*
 * Shows a dialog that cannot be cancelled, for entering a new supplier. It proposes the next
 * four-digit supplier code, validates the form and hands the built Supplier to
 * SupplierPresenter.addSupplier. The proposed code lands in addressEdit through showSettingItem or
 * showEmpty. Typing a name into emailEdit fills bankLabel with its uppercased pinyin, which is
 * saved as the mnemonic. The submit button runs saveSupplier. When onSupplierChanged is called, it
 * posts an EventBus event whose shape depends on skipMode and then dismisses the dialog.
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
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSupplierInfoBinding;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.mvp.presenter.SupplierPresenter;
import com.belmero.czb.hd.mvp.view.SupplierEditView;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 添加供应商对话框
 */
public class SupplierAddDialogFragment extends BaseDialogFragment<DialogSupplierInfoBinding> implements SupplierEditView, SettingView {

    /**
     * Created in initData, and saveSupplier passes the validated Supplier to it.
     */
    private SupplierPresenter presenter;

    /**
     * Mirrors the checkbox, which initViews starts checked, and becomes the saved supplier's
     * enable flag.
     */
    private boolean enabledFlag = true;

    /**
     * An OprSelectType ordinal that decides how onSupplierChanged announces the new supplier.
     */
    private int skipMode;

    /**
     * With no SKIP_MODE key, initArguments falls back to the INFO_TO_OPR ordinal, so
     * onSupplierChanged posts the bare event.
     */
    public static SupplierAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        SupplierAddDialogFragment fragment = new SupplierAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any value other than the INFO_TO_OPR ordinal makes onSupplierChanged send the supplier back
     * with this value as EventMessage.position.
     */
    public static SupplierAddDialogFragment newInstance(int skipMode) {
        Bundle args = new Bundle();
        args.putInt("SKIP_MODE", skipMode);
        SupplierAddDialogFragment fragment = new SupplierAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
        // 点击外部不消失
        setCancelable(false);

        // With null args, skipMode keeps the int default of 0.
        if (args != null) {
            skipMode = args.getInt("SKIP_MODE", OprSelectType.INFO_TO_OPR.ordinal());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supplier_info;
    }

    @Override
    public void initViews() {
        binding.titleLabel.setText("新增供应商");
        binding.checkBox.setChecked(true);
        // Keeps enabledFlag in step with the box, and both start as true.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enabledFlag = isChecked;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before submit, because saveSupplier calls the presenter with no null check.
        presenter = new SupplierPresenter(this, activity);
        // CodePresenter gets this fragment as its view, and showSettingItem and showEmpty below
        // are the view methods that write a code into addressEdit.
        new CodePresenter<>(this, activity).loadCodes(ModuleType.SUPPLIER);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置弹窗大小
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width comes from the base_dialog_width dimension and height wraps the content, and
            // this is reapplied every time onStart runs.
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // emailEdit is the supplier name field, as saveSupplier reads it, so the name gets focus
        // first.
        binding.emailEdit.requestFocus();

    }

    /**
     * addressEdit holds the code that saveSupplier requires to be four characters, and
     * initialValue is written as given, without that check.
     */
    @Override
    public void showSettingItem(String initialValue, ModuleType moduleType) {
        // 新增带入编号
        binding.addressEdit.setText(initialValue);
    }

    @Override
    public void showEmpty() {
        Supplier supplier = SupplierDao.create().findFirstSorted();
        // 如果没有数据就直接显示1001
        if (supplier == null) {
            binding.addressEdit.setText(String.valueOf(1001));
        } else {
            // A stored "0000" is treated like an empty table, so the field also starts at 1001.
            if ("0000".equals(supplier.getSupplierCode())) {
                binding.addressEdit.setText(String.valueOf(1001));
            } else {
                // "1005" gives "1006" and leading zeros are kept ("0042" gives "0043"). "9999" or
                // a stored code that is not all digits leaves the field empty.
                try {
                    int code = Integer.valueOf(supplier.getSupplierCode()) + 1;
                    // Anything above 9999 would need five digits and would fail saveSupplier's
                    // length check, so the field is left empty instead.
                    if (code <= 9999) {
                        // %04d pads the value to the exact four-character length that saveSupplier
                        // demands.
                        binding.addressEdit.setText(String.format(Locale.US, "%04d", code));
                    }
                } catch (NumberFormatException e) {
                    // No numeric successor; the code is entered by hand.
                }
            }
        }
    }

    @OnTextChanged(value = R.id.email_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSupplierNameTextChanged(final Editable editable) {
        // Uppercased pinyin of the email_edit text goes into bankLabel, and saveSupplier reads it
        // back as the mnemonic code.
        binding.bankLabel.setText(PinyinUtils.toPinyin(editable.toString()).toUpperCase());
    }

    @Override
    public void showSupplier(Supplier supplier) {
        // ignore
    }

    @Override
    public void onSupplierChanged(Supplier supplier) {
        showToastMessage("新增成功");
        // 如果是从信息界面直接添加无需带值
        if (skipMode == OprSelectType.INFO_TO_OPR.ordinal()) {
            EventBus.getDefault().post(BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT);
        } else {
            // In every other mode the new supplier travels with the event, and position carries
            // skipMode to the subscriber.
            EventMessage message = new EventMessage(BusEvent.EVENT_SUPPLIER_ADD_OR_EDIT, supplier);
            message.position = skipMode;
            EventBus.getDefault().post(message);
        }
        // Unlike dismiss, dismissAllowingStateLoss does not throw if the host's state is already
        // saved.
        dismissAllowingStateLoss();
    }

    /**
     * Checks fields in a fixed order (code, name, phone, QQ, then tag) and stops at the first
     * failure, focusing that field and showing a toast. A Supplier is built only when all pass.
     * The binding names differ from the data: addressEdit is the code, emailEdit the name,
     * remarkEdit the phone, accountEdit the QQ, taxEdit the tag, bankLabel the pinyin, phoneEdit
     * the address and nameEdit the description.
     */
    private void saveSupplier() {
        // 供应商编号
        String code = binding.addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            binding.addressEdit.requestFocus();
            showToastMessage("供应商编号不能为空！");
            return;
        } else if (code.length() != 4) {
            binding.addressEdit.requestFocus();
            showToastMessage("供应商编号不足4位！");
            return;
        }
        // 供应商名称
        String name = binding.emailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.emailEdit.requestFocus();
            showToastMessage("供应商名称不能为空！");
            return;
        } else if (!InputValidator.isValidName(name)) {
            binding.emailEdit.requestFocus();
            showToastMessage("供应商名称不能包含特殊字符");
            return;
        }
        // 手机号
        String phone = binding.remarkEdit.getText().toString().trim();
        // Phone and QQ are optional, and an empty value skips the format check.
        if (!TextUtils.isEmpty(phone) && !InputValidator.isValidPhone(phone)) {
            binding.remarkEdit.requestFocus();
            showToastMessage("请输入正确手机号！");
            return;
        }

        // QQ
        String qq = binding.accountEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(qq) && !InputValidator.isValidQq(qq)) {
            binding.accountEdit.requestFocus();
            showToastMessage("请输入正确QQ！");
            return;
        }

        // 供应商标签
        String tag = binding.taxEdit.getText().toString().trim();
        // Unlike phone and QQ, the tag goes to isValidName even when empty, so whether an empty
        // tag passes depends on that method.
        if (!InputValidator.isValidName(tag)) {
            binding.taxEdit.requestFocus();
            showToastMessage("供应商标签不能包含特殊字符");
            return;
        }

        // 助记码
        String pinyin = binding.bankLabel.getText().toString().trim();
        // 地址
        String address = binding.phoneEdit.getText().toString().trim();
        // 描述
        String label = binding.nameEdit.getText().toString().trim();

        // Every optional field except the phone passes through StringUtils.emptyToNull, while the
        // phone is stored as its trimmed string, which may be empty. The pinyin comes from
        // bankLabel, which follows the name as it is typed.
        Supplier supplier = new Supplier();
        supplier.setEnableFlag(enabledFlag);
        supplier.setSupplierCode(code);
        supplier.setSupplierName(name);
        supplier.setMobilePhone(phone);
        supplier.setPinYin(StringUtils.emptyToNull(pinyin));
        supplier.setTag(StringUtils.emptyToNull(tag));
        supplier.setQq(StringUtils.emptyToNull(qq));
        supplier.setAddress(StringUtils.emptyToNull(address));
        supplier.setDescription(StringUtils.emptyToNull(label));

        // saveSupplier itself neither dismisses the dialog nor reports success; both happen in
        // onSupplierChanged.
        presenter.addSupplier(supplier);

    }

    /**
     * The loading and toast callbacks are delegated to the host activity.
     */
    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    @OnClick({R.id.close_button, R.id.cancel_button, R.id.submit_button})
    @SingleClick
    public void onViewClicked(View view) {
        // Close and cancel both dismiss without saving; @SingleClick and the debouncing
        // listeners guard against double submits.
        switch (view.getId()) {
            case R.id.close_button:
            case R.id.cancel_button:
                dismissAllowingStateLoss();
                break;
            // Submit leaves the dialog open, since saveSupplier may stop at a validation toast.
            case R.id.submit_button:
                saveSupplier();
                break;
        }
    }

}
