/*
 * Runs a dialog that creates one customer (Vip) from a form: the fields are checked in a fixed
 * order, and the first failure focuses that field and shows a toast. Two check boxes keep the
 * enableFlag and allowCredit fields in sync and turn the credit field on or off. Typing a name
 * fills a pinyin label. A valid form is built into a Vip and passed to VipPresenter.createVip.
 * When onVipChanged reports the result, an EventBus message is posted in a form chosen by
 * skipMode, and the dialog closes.
 */
package com.belmero.czb.hd.vip.fragment;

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
import com.belmero.czb.hd.databinding.DialogVipInfoBinding;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.presenter4.VipPresenter;
import com.belmero.czb.hd.vip.view.VipListView;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.enums.OprSelectType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class VipAddDialogFragment extends BaseDialogFragment<DialogVipInfoBinding> implements VipListView, SettingView {

    /**
     * An OprSelectType ordinal, read in initArguments, that decides the EventBus message form in
     * onVipChanged.
     */
    private int skipMode;
    /**
     * Both start true to match the two boxes that initViews checks; only the box listeners change
     * them afterwards.
     */
    private boolean enableFlag = true, allowCredit = true;
    private VipPresenter presenter;

    /**
     * Puts no SKIP_MODE key, so initArguments falls back to INFO_TO_OPR.
     */
    public static VipAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        VipAddDialogFragment fragment = new VipAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A caller that needs the new Vip in the event passes an ordinal other than INFO_TO_OPR;
     * onVipChanged then sends it back as the message position.
     */
    public static VipAddDialogFragment newInstanceWithSkipMode(int skipMode) {
        Bundle args = new Bundle();
        args.putInt("SKIP_MODE", skipMode);
        VipAddDialogFragment fragment = new VipAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_info;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
        // Not cancelable, so the dialog closes only through the back, cancel or confirm buttons,
        // or after a successful save.
        setCancelable(false);

        if (args != null) {
            skipMode = args.getInt("SKIP_MODE", OprSelectType.INFO_TO_OPR.ordinal());
        }
    }

    @Override
    public void initViews() {

        // genderLabel serves as the dialog title here.
        binding.genderLabel.setText("新增客户");

        // The boxes are checked before their listeners are set, so no callback fires; the fields
        // already hold true.
        binding.maleCheckBox.setChecked(true);
        binding.femaleCheckBox.setChecked(true);

        binding.maleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> enableFlag = isChecked);

        binding.femaleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            allowCredit = isChecked;
            // Turning credit off only disables the credit field and keeps its text, so submitVip
            // still reads that text as the maximum credit.
            binding.extraEdit.setEnabled(isChecked);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new VipPresenter(this, activity);

        // The presenter gets this fragment as its SettingView, so showSettingItem is the callback
        // that can fill the code field.
        new CodePresenter<>(this, activity).loadCodes(ModuleType.VIP);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed width from the dp_500 dimension; the height follows the content.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_500);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Focus starts in the name field, even though the code field comes first in validation.
        binding.addressEdit.requestFocus();
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.extraEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVipCreditTopTextChanged(Editable editable) {
        // Both filters run on every change of the credit field; the second one is given the field
        // and a limit of 6.
        DecimalInputFilter.limitTwoDecimals(editable);

        DecimalInputFilter.limitEditTextDecimals(binding.extraEdit, 6);
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.addressEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVipNameTextChanged(Editable editable) {
        // Recomputed on every name edit. submitVip later reads this label, not the name, so the
        // label decides the stored pinyin.
        String py = PinyinUtils.toPinyin(editable.toString());
        binding.noteLabel.setText(py.toUpperCase());
    }

    @OnClick({R.id.backBtn, R.id.cancelButton, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
            case R.id.backBtn:
                // Closes without saving; nothing from the form is kept.
                dismissAllowingStateLoss();
                break;
            case R.id.confirmBtn:
                submitVip();
                break;
        }
    }

    private void submitVip() {

        // The code must be exactly 4 characters: "1001" passes, while "101" and "10001" both stop
        // here.
        String number = binding.birthdayEdit.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            binding.birthdayEdit.requestFocus();
            showToastMessage("客户编号不能为空！");
            return;
        } else {
            if (number.length() != 4) {
                binding.birthdayEdit.requestFocus();
                showToastMessage("客户编号不足4位！");
                return;
            }
        }

        // The name is required and must pass isValidName. Phone and QQ after it are checked only
        // when they are not empty.
        String name = binding.addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.addressEdit.requestFocus();
            showToastMessage("客户名称不能为空！");
            return;
        } else {
            if (!InputValidator.isValidName(name)) {
                binding.addressEdit.requestFocus();
                showToastMessage("客户名称不能包含特殊字符");
                return;
            }
        }

        String phone = binding.emailEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !InputValidator.isValidPhone(phone)) {
            binding.emailEdit.requestFocus();
            showToastMessage("请输入正确手机号！");
            return;
        }

        String qq = binding.noteEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(qq) && !InputValidator.isValidQq(qq)) {
            binding.noteEdit.requestFocus();
            showToastMessage("请输入正确QQ！");
            return;
        }

        String py = binding.noteLabel.getText().toString().trim();
        String creditStr = binding.extraEdit.getText().toString();
        // When the text does not parse as a number, the fallback 0.0 is passed.
        double credit = StringUtils.parseDouble(creditStr, 0.0);

        String address = binding.phoneEdit.getText().toString().trim();
        String contact = binding.nameEdit.getText().toString().trim();
        String tag = binding.remarkEdit.getText().toString().trim();

        // 验证标签名称，不能包含特殊字符
        if (!InputValidator.isValidName(tag)) {
            binding.remarkEdit.requestFocus();
            showToastMessage("客户标签不能包含特殊字符");
            return;
        }

        Vip vip = new Vip();
        vip.setEnableFlag(enableFlag);
        vip.setVipCode(number);
        vip.setVipName(name);
        vip.setMobilePhone(phone);
        vip.setAllowCredit(allowCredit);
        vip.setMaxCredit(credit);
        // Optional text fields are turned into null by emptyToNull when they are empty, while
        // code, name and phone are stored as typed.
        vip.setPinYin(StringUtils.emptyToNull(py));
        vip.setQq(StringUtils.emptyToNull(qq));
        vip.setTag(StringUtils.emptyToNull(tag));
        vip.setAddress(StringUtils.emptyToNull(address));
        vip.setDescription(StringUtils.emptyToNull(contact));

        // The dialog stays open here; it closes only in onVipChanged.
        presenter.createVip(vip);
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
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    @Override
    public void onVipChanged(Vip vip, ChangeType type) {
        showToastMessage("新增成功");
        // The default mode posts the bare BusEvent. Other modes wrap the new Vip in an
        // EventMessage whose position holds skipMode, so listeners can tell which caller opened
        // the dialog.
        if (skipMode == OprSelectType.INFO_TO_OPR.ordinal()) {
            EventBus.getDefault().post(BusEvent.EVENT_VIP_ADD_OR_EDIT);
        } else {
            EventMessage message = new EventMessage(BusEvent.EVENT_VIP_ADD_OR_EDIT, vip);
            message.position = skipMode;
            EventBus.getDefault().post(message);
        }

        // Dismissed only after the event is posted, so listeners receive it while the dialog is
        // still attached.
        dismissAllowingStateLoss();
    }

    @Override
    public void showEmpty() {
        // Suggests the next code from the last stored Vip. "0000" or no Vip gives 1001; otherwise
        // it is the last code plus one, e.g. "1005" gives "1006". Leading zeros are kept
        // ("0042" gives "0043"). "9999" or a non-numeric last code leaves the field empty.
        Vip lastVip = VipDao.create().findLastByVipCode();
        if (lastVip != null) {
            if ("0000".equals(lastVip.getVipCode())) {
                binding.birthdayEdit.setText(String.valueOf(1001));
            } else {
                try {
                    int vipCode = Integer.valueOf(lastVip.getVipCode()) + 1;
                    if (vipCode <= 9999) {
                        binding.birthdayEdit.setText(String.format(Locale.US, "%04d", vipCode));
                    }
                } catch (NumberFormatException e) {
                    // No numeric successor; the code is entered by hand.
                }
            }
        } else {
            binding.birthdayEdit.setText(String.valueOf(1001));
        }
    }

    @Override
    public void showSettingItem(String code, ModuleType type) {
        // Overwrites whatever code showEmpty or the user put in the field.
        binding.birthdayEdit.setText(code);
    }

    @Override
    public void onVipLoaded(Vip vip) {

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

}
