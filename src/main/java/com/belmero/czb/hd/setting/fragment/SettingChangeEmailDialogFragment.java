/*
 * Runs a dialog that changes the bound email. The user must pass the password check in
 * isEmailFormValid, give a valid address, request a code and then confirm. Both requesting a code
 * and confirming go through isEmailFormValid; confirming also needs isCodeValid, which passes only
 * after onCodeSent has set codeSent. EmailBindModel receives the requests and reports back through
 * the TenantActionView callbacks: onCodeSent starts a 60-second countdown on the request button,
 * and onChangeSuccess dismisses the dialog and hands the new address to the listener. Loading and
 * toast calls from the model are forwarded to the hosting activity.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.databinding.FragmentSettingChangeEmailBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.presenter3.EmailBindModel;
import com.belmero.czb.hd.tenant.view.TenantActionView;

public class SettingChangeEmailDialogFragment extends BaseDialogFragment<FragmentSettingChangeEmailBinding> implements TenantActionView {
    /**
     * Must be set before a change succeeds, because onChangeSuccess calls it without a null check.
     */
    private EmailChangeListener listener;
    private EmailBindModel emailPresenter;
    /**
     * Set to true by onCodeSent and never cleared within this fragment.
     */
    private boolean codeSent = false;
    /**
     * The same 60 s countdown in 1 s steps, shown on confirmButton, which is the code-request
     * button and not the final confirm button bt_confirm.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.confirmButton.setText("剩余" + millisUntilFinished / 1000 + "秒");
            binding.confirmButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setText("获取验证码");
        }
    };

    public static SettingChangeEmailDialogFragment newInstance() {
        Bundle args = new Bundle();
        SettingChangeEmailDialogFragment fragment = new SettingChangeEmailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_change_email;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        emailPresenter = new EmailBindModel(this, activity);
    }

    @Override
    protected void initArguments(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {

    }

    /**
     * These three methods forward the model's loading and message calls to the hosting activity,
     * so the indicator and the toasts are shown by the activity rather than by the dialog.
     */
    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }


    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks end with the fragment.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * setting dialog size
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check, so this relies on the fragment being shown as
        // a dialog; a null window leaves the size unchanged.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The size comes from dimension resources rather than from the screen width, and it is
            // applied again on each onStart once the window exists.
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.x500px);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.y140px);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * iv_close and tv_cancel share the dismiss case. The email is trimmed before it goes to the
     * model, while bindEmail receives the raw text of the code field; the trim in isCodeValid only
     * decides whether the code counts as empty.
     */
    @OnClick({R.id.iv_close, R.id.confirm_button, R.id.tv_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.confirm_button:
                if(isEmailFormValid())
                    emailPresenter.sendEmailCaptcha(binding.etEmail.getText().toString().trim());
                break;
            case R.id.bt_confirm:
                if(isEmailFormValid() && isCodeValid())
                    emailPresenter.bindEmail(binding.etEmail.getText().toString().trim(), binding.etCode.getText().toString());
                break;
        }
    }

    /**
     * codeSent is checked first, so before any code has been sent the toast asks for one even when
     * the code field is filled.
     */
    private boolean isCodeValid() {
        if(!codeSent){
            showToastMessage2("请获取验证码");
            return false;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastMessage2("请输入验证码");
            binding.etCode.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The password is checked before the email. The entered password is trimmed and encoded with
     * PasswordEncoder before it is compared with the stored value, and each failure moves focus to
     * the field at fault.
     */
    private boolean isEmailFormValid() {
        String loginPass = binding.etPassword.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(loginPass)) {
            showToastMessage2("密码不能为空");
            binding.etPassword.requestFocus();
            return false;
        }
        // the password is checked against the employee with code "0000"; a missing employee counts as a wrong password
        Employee employee = EmployeeDao.getInstance().findByEmployeeCode("0000");
        if (employee == null || !employee.getPassword().equals(PasswordEncoder.encode(loginPass))) {
            showToastMessage2("密码有误，请重新输入");
            binding.etPassword.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            showToastMessage2("请输入邮箱账号");
            binding.etEmail.requestFocus();
            return false;
        }
        if (!InputValidator.isEmail(email)){
            showToastMessage2("请输入正确的邮箱账号");
            binding.etEmail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Called by the model after a successful send; the flag is set before the countdown starts and
     * focus moves to the code field.
     */
    @Override
    public void onCodeSent() {
        showToastMessage2("验证码已发送！");
        codeSent = true;
        countDownTimer.start();
        binding.etCode.requestFocus();
    }

    /**
     * Dismisses first and then reads the email from binding to pass it on; showToastMessage goes
     * through the activity, so the message does not close with the dialog.
     */
    @Override
    public void onChangeSuccess() {
        showToastMessage("邮箱修改成功");
        dismissAllowingStateLoss();
        listener.onEmailChanged(binding.etEmail.getText().toString().trim());
    }

    public interface EmailChangeListener {
        void onEmailChanged(String email);
    }
    
    public void setListener(EmailChangeListener listener) {
        this.listener = listener;
    }
}
