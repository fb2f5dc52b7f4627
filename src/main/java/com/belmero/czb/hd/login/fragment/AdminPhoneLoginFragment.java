/*
 * Runs administrator login by phone number and SMS code. The user first requests a code, and
 * showMessage receives a captcha id. Phone, code and that id are then submitted to the
 * captcha-login presenter. navigateToMain, the LoginView callback, starts a data sync, and the
 * first-sync event arriving over EventBus marks data as initialised and opens employee login.
 * Business errors are routed in onBizError to password completion, an upgrade screen or an alert.
 * Each bound click enters onClick, which builds a join point so FastClickAspect can drop rapid
 * repeats before onClickBody runs; presenters and the EventBus registration are created in
 * initData, so they must exist before any click.
 */
package com.belmero.czb.hd.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.enums.AgreementType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.CaptchaPresenter;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.view.MessageView;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.fragment.WebDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentLoginAdminPhoneBinding;
import com.belmero.czb.hd.login.listener.LoginStateListener;
import com.belmero.czb.hd.login.presenter.CaptchaLoginPresenter;
import com.belmero.czb.hd.login.view.LoginView;
import com.belmero.czb.hd.login.activity.CompletePasswordActivity;
import com.belmero.czb.hd.login.activity.EmployeeLoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理员-手机登录 fragment
 */
public class AdminPhoneLoginFragment extends BaseFragment<FragmentLoginAdminPhoneBinding> implements LoginView, MessageView {

    /**
     * Static descriptor of the onClick execution, built once in the static initializer; onClick
     * pairs it with the current fragment and view to make a per-call join point for the aspect.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // 获取验证码
    private CaptchaPresenter codePresenter;
    /**
     * Submits phone, code and captcha id in submitLogin; like the other presenters it stays null
     * until initData runs.
     */
    private CaptchaLoginPresenter loginPresenter;

    /**
     * Runs the data sync that navigateToMain starts.
     */
    private SyncDataPresenter loginHelper;

    // 切换监听器
    private LoginStateListener navigator;
    // 验证码id
    private String captchaId;

    /**
     * Started each time showMessage reports a sent code and cancelled in onDestroy, so it cannot
     * keep ticking against a destroyed fragment.
     */
    private CountDownTimer countDownTimer = new ResendCountDownTimer(this, 60000L, 1000L);

    static {
        initJoinPoints();
    }

    /**
     * Attaches an empty argument bundle; initArguments ignores its contents and reads only the
     * host activity.
     */
    public static AdminPhoneLoginFragment newInstance() {
        Bundle args = new Bundle();
        AdminPhoneLoginFragment fragment = new AdminPhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AdminPhoneLoginFragment.java", AdminPhoneLoginFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belmero.czb.hd.login.fragment.AdminPhoneLoginFragment", "android.view.View",
                        "view", "", "void"), 130);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, invalid phone,
     * no captcha id yet, empty code, then a code under six characters. So a login is possible only
     * after showMessage has stored an id. For example, "12345" fails on length, while a code of
     * seven or more characters passes this check.
     */
    private void submitLogin() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastMessage("请填写手机号");
            return;
        }

        if (!InputValidator.isValidPhone(phone)) {
            showToastMessage("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(captchaId)) {
            showToastMessage("验证码错误");
            return;
        }
        String verifyCode = binding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showToastMessage("请填写验证码");
            return;
        }

        if (verifyCode.length() < 6) {
            showToastMessage("验证码错误");
            return;
        }

        loginPresenter.captchaLogin(phone, verifyCode,captchaId,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_admin_phone;
    }

    @Override
    public void initViews() {
        // Hides the bottom bar while the soft keyboard is up. Showing it again is posted to the
        // handler, so it runs on a later pass of the message queue rather than inside the keyboard
        // callback.
        SoftKeyboardWatcher.register(activity, (keyboardShown, height) -> {
            if (keyboardShown) {
                binding.llBottom.setVisibility(View.INVISIBLE);
            } else {
                handler.post(() -> binding.llBottom.setVisibility(View.VISIBLE));
            }
        });

        // A missing preference reads as false, so the agreement dialog appears on first use. Crash
        // reporting is initialised only when that dialog is dismissed; the flag is not written
        // here.
        boolean isAgree = SpUtils.getBoolean("isAgreePrivacy",false);
        if (!isAgree){
            UserAgreementDialogFragment dialogFragment = UserAgreementDialogFragment.newInstance();
            dialogFragment.setOnDismissListener(dialog -> AppHelper.initCrashReport((Context) activity));
            DialogUtils.showChildDialog(this,dialogFragment);
        }
    }

    @Override
    public void showMessage(String captchaId) {
        // Keeps the id for submitLogin and for the new-device branch of onBizError. Calling this
        // again replaces the id and restarts the timer.
        this.captchaId = captchaId;
        countDownTimer.start();
        binding.etVerifyCode.requestFocus();
        showToastMessage("验证码已发送");
    }

    @OnClick({R.id.button_login,
            R.id.iv_clear,
            R.id.fragment_employee_phone_tv_password_login,
            R.id.tv_send_code,
            R.id.tv_user_agreement,
            R.id.tv_privacy_agreement})
    @SuppressLint("SetJavaScriptEnabled")
    public void onClick(View view) {
        // The single view argument becomes the join point's argument array, which onClickAdvice
        // searches for a View.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Uses the first View among the join point arguments, which here is the clicked view. If
     * FastClickAspect judges it a fast repeat, the click is silently dropped and onClickBody is
     * never called.
     */
    private static final void onClickAdvice(AdminPhoneLoginFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // 参数中的第一个 View 交给切面判断，通过后才执行点击逻辑
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onClickBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(AdminPhoneLoginFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Clears both fields, because a code sent to the old number no longer matches.
            case R.id.iv_clear:
                fragment.binding.etPhone.setText("");
                fragment.binding.etPhone.requestFocus();
                fragment.binding.etVerifyCode.setText("");
                break;

            // The agreement checkbox gates login before any field validation in submitLogin.
            case R.id.button_login:
                //如果未勾选用户协议与隐私政策，给出提示，不允许登录
                if (!fragment.binding.cbAgreement.isChecked()) {
                    fragment.showToastMessage2("请阅读并勾选用户协议与隐私政策");
                    return;
                }
                fragment.submitLogin();
                break;

            case R.id.fragment_employee_phone_tv_password_login:
                // Opens the password login screen and reports state 3 to the host listener, when
                // one is set.
                fragment.start(AdminPasswordLoginFragment.newInstance());

                if (fragment.navigator != null) {
                    fragment.navigator.onStateChanged(3);
                }
                break;


            case R.id.tv_send_code:

                // Same empty and format checks as submitLogin, applied before a code is requested.
                // On success the resulting id reaches showMessage.
                String phoneNum = fragment.binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    fragment.activity.showToastMessage2("手机不能为空");
                    return;
                }
                if (!InputValidator.isValidPhone(phoneNum)) {
                    fragment.activity.showToastMessage2("请输入正确手机号！");
                    return;
                }
                fragment.codePresenter.sendPhoneCaptcha(phoneNum);
                break;
            case R.id.tv_user_agreement:
                DialogUtils.showChildDialog(fragment, WebDialogFragment.newInstance(AgreementType.USER.getUrl()));
                break;
            case R.id.tv_privacy_agreement:
                DialogUtils.showChildDialog(fragment, WebDialogFragment.newInstance(AgreementType.PRIVACY.getUrl()));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        // 初始化数据成功跳转到员工登录界面
        if (event.eventCode == BusEvent.EVENT_FIRST_SYNC_DATA) {
            // Stores 1 under isInitData before leaving for employee login. The subscription is
            // delivered on the main thread, so navigation is safe here.
            SpUtils.put("isInitData", 1);
            ActivityNavigator.start(this, EmployeeLoginActivity.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports state 1 only when the fragment becomes visible again and a listener exists.
        if (!hidden && navigator != null) {
            navigator.onStateChanged(1);
        }
    }

    @OnTextChanged(value = R.id.et_phone,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onLoginPhoneEtAfterChanged(Editable editable) {
        // Trimmed text decides visibility, so a field of only spaces hides the clear button.
        binding.ivClear.setVisibility(TextUtils.isEmpty(editable.toString().trim()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void navigateToMain() {
        // Navigation does not happen here; it waits for the first-sync event handled in
        // onEventMessage.
        loginHelper.syncData(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers with EventBus before building the presenters; each presenter gets this
        // fragment as its view and the host activity.
        EventBus.getDefault().register(this);
        codePresenter = new CaptchaPresenter(this, activity);
        loginPresenter = new CaptchaLoginPresenter(this, activity);
        loginHelper = new SyncDataPresenter(this, activity);
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // The host activity must implement LoginStateListener, otherwise the cast throws
        // ClassCastException.
        navigator = (LoginStateListener) getActivity();
    }


    @Override
    public void onBizError(ApiResponse response) {
        // New-device error: opens password completion with phone, code and captcha id passed as
        // string extras under PHONE, VERIFY_CODE and CAPTCHA_ID.
        if (response.getCode().equals(ErrorCode.LOGIN_NEW_DEVICE_PASSWORD_FAILED_ERROR.getErrorCode())){
            //新设备-密码登录-去完善密码页面
            String phone = binding.etPhone.getText().toString().trim();
            String verifyCode = binding.etVerifyCode.getText().toString().trim();
            String[] stringExtraKeys = {"PHONE", "VERIFY_CODE", "CAPTCHA_ID"};
            String[] stringExtraValues = {phone,verifyCode,captchaId};
            ActivityNavigator.start(this, CompletePasswordActivity.class, stringExtraKeys, stringExtraValues,false);
            return;
        }

        // Upgrade error: the extra data is converted to UpgradeInfo and passed under VERSION.
        // Nothing is shown when that data is missing or empty, cannot be converted, or a download
        // is already running.
        if (response.getCode().equals(ErrorCode.UPGRADE_ERROR.getErrorCode())){
            @SuppressWarnings("unchecked")
            Map<String,Object> others = response.getOthers();
            if (others == null || others.isEmpty()){
                return;
            }
            UpgradeInfo info = JsonUtils.fromObject(others,UpgradeInfo.class);
            if (info == null){
                return;
            }
            if (AppUpdater.isDownloading()) {
                return;
            }
            String[] extraKeys = {"VERSION"};
            ActivityNavigator.start(this, UpgradeActivity.class, extraKeys, new Object[]{info},false);
            return;
        }

        // Any other business error is shown as an alert with the server message.
        showAlertDialog(response.getMessage());
    }
}
