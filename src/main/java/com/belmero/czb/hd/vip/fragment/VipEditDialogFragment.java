/*
 * Edits one customer record in a fixed-width dialog. The record passed in the arguments is
 * reloaded by id through VipPresenter, and the reply in onVipLoaded fills the form. The confirm
 * button validates the fields, copies them back onto the record and asks the presenter to update
 * it. onVipChanged then posts a refresh event on EventBus and closes the dialog. Two check boxes
 * feed the enableFlag and allowCredit fields through listeners set in initViews, and every click
 * passes a fast-click check before it reaches its handler.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.databinding.DialogVipInfoBinding;
import com.belmero.czb.hd.presenter4.VipPresenter;
import com.belmero.czb.hd.vip.view.VipListView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

public class VipEditDialogFragment extends BaseDialogFragment<DialogVipInfoBinding> implements VipListView {
    /**
     * Built once in the static initializer and reused on every click to describe onViewClicked to
     * FastClickAspect.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;
    private Vip vip;
    private boolean enableFlag = true;
    private boolean allowCredit = true;
    private VipPresenter presenter;
    /**
     * Set when a save changes the enable state and never reset, so it decides which event
     * onVipChanged posts.
     */
    private boolean enableFlagChanged = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VipEditDialogFragment.java", VipEditDialogFragment.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.fragment.VipEditDialogFragment", "android.view.View",
                        "view", "", "void"), 110);
    }

    public static VipEditDialogFragment newInstance(Vip vip){
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIP", vip);
        VipEditDialogFragment fragment = new VipEditDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_info;
    }

    @Override
    public void initViews() {
        binding.genderLabel.setText("编辑客户");
        binding.birthdayEdit.setEnabled(false);
        // Both boxes start checked, matching the true defaults of enableFlag and allowCredit until
        // onVipLoaded applies the stored values.
        binding.maleCheckBox.setChecked(true);
        binding.femaleCheckBox.setChecked(true);
        binding.maleCheckBox.setOnCheckedChangeListener((compoundButton, b) -> enableFlag = b);
        // Unchecking credit also disables the credit limit field; onVipLoaded applies the same
        // pairing.
        binding.femaleCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            allowCredit = b;
            binding.extraEdit.setEnabled(b);
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Without a VIP argument, vip stays null and initData shows an error dialog that closes
        // this one.
        setCancelable(false);
        if(arguments != null){
            vip = (Vip) arguments.getSerializable("VIP");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(vip == null){
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
        }else{
            presenter = new VipPresenter(this, activity);
            // Here the argument supplies only the id; the current copy of the record arrives in
            // onVipLoaded.
            presenter.loadVips(vip.getId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is read from a dimension resource in pixels, and height follows the content.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dp670);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.backBtn, R.id.cancelButton, R.id.confirmBtn})
    public void onViewClicked(View view) {
        // Builds a join point whose only argument is the clicked view, so the around method can
        // find that view.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedBody(VipEditDialogFragment fragment, View view, JoinPoint joinPoint) {
        // Back and cancel both close without saving, confirm saves, and any other id does nothing.
        switch (view.getId()){
            case R.id.cancelButton:
            case R.id.backBtn:
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.confirmBtn:
                fragment.validateAndSave();
                break;
        }
    }

    // 防止快速重复点击：取第一个 View 参数，非快速点击时才执行点击逻辑
    private static final void onViewClickedAround(VipEditDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Scans the join point arguments for the first View. With only the clicked view passed,
        // index 0 matches; if no argument were a View, null would go to isFastClick.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        // When isFastClick returns true, the click is dropped and the body never runs.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private void validateAndSave() {
        String vipName = binding.addressEdit.getText().toString().trim();
        // Checks run in form order and stop at the first failure, focusing that field and showing
        // a toast. Nothing is written to vip until every check passes.
        if(TextUtils.isEmpty(vipName)){
            binding.addressEdit.requestFocus();
            showToastMessage("客户名称不能为空！");
            return;
        }
        if(!InputValidator.isValidName(vipName)){
            binding.addressEdit.requestFocus();
            showToastMessage("客户名称不能包含特殊字符");
            return;
        }
        String mobilePhone = binding.emailEdit.getText().toString().trim();
        // Phone and QQ are optional: an empty value skips the format check and is saved as an
        // empty string.
        if(!TextUtils.isEmpty(mobilePhone) && !InputValidator.isValidPhone(mobilePhone)){
            binding.emailEdit.requestFocus();
            showToastMessage("请输入正确手机号！");
            return;
        }
        String qq = binding.noteEdit.getText().toString().trim();
        if(!TextUtils.isEmpty(qq) && !InputValidator.isValidQq(qq)){
            binding.noteEdit.requestFocus();
            showToastMessage("请输入正确QQ！");
            return;
        }
        // The pinyin code comes from the label that onVipNameTextChanged fills, not from user
        // input.
        String pinyinCode = binding.noteLabel.getText().toString().trim();
        // The second argument is the fallback, so a value parseDouble cannot read is saved as 0,
        // which onVipLoaded shows as an empty field.
        double maxCredit = StringUtils.parseDouble(binding.extraEdit.getText().toString().trim(), 0d);
        String address = binding.phoneEdit.getText().toString().trim();
        String description = binding.nameEdit.getText().toString().trim();
        String marks = binding.remarkEdit.getText().toString().trim();
        if(!InputValidator.isValidName(marks)){
            binding.remarkEdit.requestFocus();
            showToastMessage("客户标签不能包含特殊字符");
            return;
        }

        // 记录启用状态是否被修改
        if(vip.getEnableFlag() == null || vip.getEnableFlag() != enableFlag){
            // A stored null counts as a change. The null check comes first because comparing the
            // Boolean with a boolean unboxes it.
            enableFlagChanged = true;
        }
        // Fields are written onto the loaded record itself, so properties the form does not cover
        // keep their stored values in the update.
        vip.setEnableFlag(enableFlag);
        vip.setVipName(vipName);
        vip.setMobilePhone(mobilePhone);
        vip.setPinYin(pinyinCode);
        vip.setAllowCredit(allowCredit);
        vip.setMaxCredit(maxCredit);
        vip.setTag(marks);
        vip.setQq(qq);
        vip.setAddress(address);
        vip.setDescription(description);
        presenter.updateVip(vip);
    }

    @OnTextChanged(value = R.id.addressEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVipNameTextChanged(Editable s) {
        // Runs on every edit, including the setText in onVipLoaded, and writes the uppercased
        // pinyin that validateAndSave saves.
        binding.noteLabel.setText(PinyinUtils.toPinyin(s.toString()).toUpperCase());
    }

    @OnTextChanged(value = R.id.extraEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onVipCreditTopTextChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.extraEdit, 6);
    }

    @Override
    public void onVipLoaded(Vip vip) {
        // A null record, or a null delete flag, is treated as deleted. Its error dialog posts a
        // list refresh and then closes this dialog.
        if(vip == null || NullableValues.getBooleanOrDefault(vip.getDelFlag(), true)){
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_VIP_ADD_OR_EDIT);
                dismissAllowingStateLoss();
            });
        }else{
            this.vip = vip;
            // Missing flags default to true, matching the initial check box state.
            this.enableFlag = NullableValues.getBooleanOrDefault(vip.getEnableFlag(), true);
            this.allowCredit = NullableValues.getBooleanOrDefault(vip.getAllowCredit(), true);
            // Setting the boxes fires the listeners from initViews, which store the same values
            // just assigned.
            binding.femaleCheckBox.setChecked(allowCredit);
            binding.extraEdit.setEnabled(allowCredit);
            binding.maleCheckBox.setChecked(enableFlag);
            binding.birthdayEdit.setText(vip.getVipCode());
            binding.addressEdit.setText(vip.getVipName());
            binding.addressEdit.requestFocus();
            binding.addressEdit.setSelection(binding.addressEdit.getText().length());
            binding.emailEdit.setText(vip.getMobilePhone());
            binding.remarkEdit.setText(vip.getTag());
            // This must follow setting addressEdit. That setText triggers onVipNameTextChanged,
            // and this line then replaces the generated pinyin with the stored one.
            binding.noteLabel.setText(vip.getPinYin());
            // Shows the balance with its sign flipped, so a stored -120 is formatted from 120.
            binding.birthdayLabel.setText(DecimalUtils.formatNumber(-vip.getAccountBalance()));
            binding.noteEdit.setText(vip.getQq());
            binding.phoneEdit.setText(vip.getAddress());
            binding.nameEdit.setText(vip.getDescription());
            // A null or zero limit leaves the field empty rather than showing 0.
            if(NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0d) == 0d){
                binding.extraEdit.setText("");
            }else{
                binding.extraEdit.setText(DecimalUtils.formatPlain(vip.getMaxCredit()));
            }
        }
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
    public void showToastMessage(String content) {
        activity.showToastMessage2(content);
    }

    @Override
    public void onVipChanged(Vip vip, ChangeType type) {
        showToastMessage("保存成功");
        // After an enable-state change the bare event is posted; otherwise the event carries the
        // saved record.
        if(enableFlagChanged){
            EventBus.getDefault().post(BusEvent.EVENT_VIP_ADD_OR_EDIT);
        }else{
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_VIP_ADD_OR_EDIT, vip));
        }
        dismissAllowingStateLoss();
    }
}
