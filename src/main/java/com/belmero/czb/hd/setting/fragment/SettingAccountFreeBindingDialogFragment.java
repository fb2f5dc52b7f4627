/*
 * Runs a two-step dialog for binding an invite by phone. The send button checks the typed phone
 * and asks CaptchaPresenter for a code. showMessage, the MessageView callback this fragment hands
 * the presenter, starts a 60-second countdown and moves focus to the code field. Confirm repeats
 * the phone checks, checks the code and passes both to the BindingListener. It does not close the
 * dialog; the invite list dialog does that in onBindFinished.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.presenter.CaptchaPresenter;
import com.belmero.czb.hd.view.MessageView;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingAccountFreeBindingBinding;

import java.util.Objects;

public class SettingAccountFreeBindingDialogFragment
        extends BaseDialogFragment<DialogSettingAccountFreeBindingBinding> implements MessageView {

    /**
     * 定时器
     */
    private CountDownTimer countDownTimer = new AccountFreeBindingCountDownTimer(this,60000, 1000);

    /**
     * The arguments Bundle is empty; the listener is set afterwards through setListener and is not
     * stored in the arguments.
     */
    public static SettingAccountFreeBindingDialogFragment newInstance() {

        Bundle args = new Bundle();

        SettingAccountFreeBindingDialogFragment fragment = new SettingAccountFreeBindingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 监听器对象
    private BindingListener listener;

    // 验证码 controller
    private CaptchaPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_account_free_binding;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        // Half the screen height, truncated: a 1081 px screen gives 540.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.5);
    }

    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {

        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initArguments(Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The presenter gets this fragment as its MessageView and must exist before the send
        // button is tapped.
        this.presenter = new CaptchaPresenter(this,activity);
    }

    @Override
    public void showMessage(String msg) {
        // The msg text is not shown; each call starts the countdown and shows a fixed toast.
        countDownTimer.start();
        // 让输入框获取焦点
        binding.nameInput.requestFocus();
        showToastMessage2("验证码已发送");
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is torn down stops any remaining ticks from firing
        // afterwards.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    // 绑定操作
    private void submitBinding() {
        // 获取输入手机
        String phone = binding.valueInput.getText().toString().trim();
        // 验证是否为空
        if (TextUtils.isEmpty(phone)) {
            showToastMessage2("请填写手机号");
            return;
        }
        // 验证是否为有效手机号
        if (!InputValidator.isValidPhone(phone)) {
            showToastMessage2("请输入正确手机号");
            return;
        }
        // 判断是否为当前登录用户的手机号
        String currentMobilePhone = TenantInfoDao.getInstance().findFirst().getMobilePhone();
        // The result of findFirst is dereferenced directly, so this needs a stored tenant record;
        // Objects.equals lets a null stored phone simply not match.
        if (Objects.equals(currentMobilePhone, phone)) {
            showToastMessage2("无效操作");
            return;
        }
        // 获取验证码
        String code = binding.nameInput.getText().toString().trim();
        // 验证有效性
        if (TextUtils.isEmpty(code)) {
            showToastMessage2("请填写验证码");
            return;
        }
        // Only a minimum length of six is checked: "12345" is rejected, while "123456" or longer
        // goes on to the listener.
        if (code.length() < 6) {
            showToastMessage2("验证码错误");
            return;
        }
        // 调用监听器 onBind
        if (null != listener) listener.onBind(phone, code);
    }

    @OnClick({R.id.btnSendMobile, R.id.btnConfirm, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:                // 取消
                // dismissAllowingStateLoss also works after the fragment's state has been saved,
                // where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.btnConfirm:               // 确认
                submitBinding();
                break;
            // Sending only requests the code; the countdown starts later, in showMessage.
            case R.id.btnSendMobile:            // 发送验证码
                // 获取输入手机
                String phone = binding.valueInput.getText().toString().trim();
                // 验证是否为空
                if (TextUtils.isEmpty(phone)) {
                    showToastMessage2("手机不能为空");
                    return;
                }
                // 验证是否为有效手机号
                if (!InputValidator.isValidPhone(phone)) {
                    showToastMessage2("请输入正确手机号！");
                    return;
                }
                // 判断是否为当前登录用户的手机号
                String currentMobilePhone = TenantInfoDao.getInstance().findFirst().getMobilePhone();
                if (Objects.equals(currentMobilePhone, phone)) {
                    showToastMessage2("无效操作");
                    return;
                }
                // 发送验证码
                presenter.sendInviteCaptcha(phone);
                break;
        }
    }

    // 设置监听
    public SettingAccountFreeBindingDialogFragment setListener(BindingListener listener) {
        // Returns this so the call can be chained after newInstance, as the invite list dialog
        // does.
        this.listener = listener;
        return this;
    }

    /**
     * onBind gets the trimmed phone and a code of at least six characters, only after every check
     * in submitBinding passes; with no listener set, confirm does nothing after validation.
     */
    public interface BindingListener {

        void onBind(String phone, String code);
    }

}
