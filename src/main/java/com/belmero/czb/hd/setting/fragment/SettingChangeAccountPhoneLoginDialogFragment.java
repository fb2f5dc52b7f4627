/*
 * Runs a dialog in which the user enters a new phone number, requests a code for it and submits
 * the number and the code to a listener. A code request checks that the number is not empty,
 * passes InputValidator and differs from the mobile phone of the first stored tenant record, then
 * asks CaptchaPresenter to send it. The presenter answers through showMessage, which stores the
 * returned value in verificationCode and starts a 60-second countdown on the request button.
 * Submit repeats the phone checks, requires that a value has come back and that the typed code has
 * at least six characters, then passes the phone, the typed code and the stored value on.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.presenter.CaptchaPresenter;
import com.belmero.czb.hd.view.MessageView;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountPhoneLoginBinding;

import java.util.Objects;

public class SettingChangeAccountPhoneLoginDialogFragment extends BaseDialogFragment<DialogSettingChangeAccountPhoneLoginBinding> implements MessageView {
    private @Nullable PhoneLoginListener listener;
    public interface PhoneLoginListener {
        void onPhoneLoginSubmit(String phone, String code, String phoneCode);
    }

    private CaptchaPresenter codePresenter;

    /**
     * Set only in showMessage; it stays null until a code request has been answered, and
     * submitLogin rejects the submit while it is empty.
     */
    private String verificationCode;

    /**
     * Counts down 60 s in 1 s steps and keeps the request button disabled while running; onTick
     * shows whole seconds left, so 42,300 ms left shows 42. onFinish enables the button again and
     * restores its label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {// 60秒，1秒更新一次
        @Override
        public void onTick(long millisUntilFinished) {
            binding.secondButton.setText("剩余" + millisUntilFinished / 1000 + "秒");
            binding.secondButton.setEnabled(false);
        }
        @Override
        public void onFinish() {
            binding.secondButton.setEnabled(true);
            binding.secondButton.setText("获取验证码");
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The length check
     * rejects only codes shorter than six characters; longer codes are passed on, and the listener
     * receives both the typed code and the stored verificationCode.
     */
    private void submitLogin() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastMessage2("请填写手机号");
            return;
        }
        if (!InputValidator.isValidPhone(phone)) {
            showToastMessage2("请输入正确手机号");
            return;
        }
        // The result of findFirst is used without a null check, so a tenant record must be
        // present; entering the tenant's current number is refused.
        if(Objects.equals(TenantInfoDao.getInstance().findFirst().getMobilePhone(), phone)){
            showToastMessage2("无效操作");
            return;
        }
        if(TextUtils.isEmpty(verificationCode)){
            showToastMessage2("验证码错误");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastMessage2("请填写验证码");
            return;
        }
        if (code.length() < 6) {
            showToastMessage2("验证码错误");
            return;
        }
        if (listener != null)
            listener.onPhoneLoginSubmit(phone, code, verificationCode);
    }

    public static SettingChangeAccountPhoneLoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        SettingChangeAccountPhoneLoginDialogFragment fragment = new SettingChangeAccountPhoneLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_change_account_phone_login;
    }

    @Override
    protected void initArguments(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment passes itself as the MessageView, which is how the presenter's answer
        // reaches showMessage.
        codePresenter = new CaptchaPresenter(this, activity);
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getDialogWidth() {
        return (int)(ScreenUtils.getScreenWidth(activity)*0.5);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Callback after a code request; the message argument is kept as the expected code, then the
     * countdown starts and focus moves to the code field.
     */
    @Override
    public void showMessage(String message) {
        verificationCode = message;
        countDownTimer.start();
        binding.etCode.requestFocus();
        showToastMessage2("验证码已发送");
    }

    /**
     * The second_button case is the code request. It validates the number the same way submitLogin
     * does before calling the presenter, so an invalid number never starts the countdown.
     */
    @OnClick({R.id.second_button, R.id.bt_submit, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.second_button:
                String phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToastMessage2("手机不能为空");
                    return;
                }
                if (!InputValidator.isValidPhone(phone)) {
                    showToastMessage2("请输入正确手机号！");
                    return;
                }
                if(Objects.equals(TenantInfoDao.getInstance().findFirst().getMobilePhone(), phone)){
                    showToastMessage2("无效操作");
                    return;
                }
                codePresenter.sendPhoneCaptcha(phone);
                break;
            case R.id.bt_submit:
                submitLogin();
                break;
            case R.id.bt_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views go away stops onTick and onFinish from touching binding
        // after the dialog's views are destroyed.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    public SettingChangeAccountPhoneLoginDialogFragment setListener(PhoneLoginListener listener) {
        this.listener = listener;
        return this;
    }
}
