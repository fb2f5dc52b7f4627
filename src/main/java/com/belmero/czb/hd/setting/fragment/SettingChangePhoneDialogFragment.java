/*
 * Shows a dialog for changing the bound phone number, where the user enters a login password, a
 * new phone number and an SMS code. Each click on the four bound views is wrapped in a join point
 * and checked by the fast-click aspect before the body switch runs. The code button checks the
 * password and phone, then asks PhoneBindModel to send a code; the confirm button also needs a
 * code and then calls bindPhone. The model answers through onCodeSent, which starts the resend
 * countdown, and onChangeSuccess, which closes the dialog and passes the new number to the
 * PhoneChangeCallback. The presenter is created in initData, so clicks need initData to have run
 * first.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.FragmentSettingChangePhoneBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.presenter3.PhoneBindModel;
import com.belmero.czb.hd.tenant.view.InviteView;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PasswordEncoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 修改手机号对话框
 */
public class SettingChangePhoneDialogFragment extends BaseDialogFragment<FragmentSettingChangePhoneBinding> implements InviteView {
    // onViewClicked 的切入点信息
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    // 手机号修改回调
    private PhoneChangeCallback callback;
    // 绑定手机发送验证码倒计时
    private CountDownTimer countDownTimer = new ResendCodeTimer(this, 60 * 1000, 1000);

    // 网络请求类
    private PhoneBindModel presenter;

    static {
        // Runs once when the class loads, so the static join point part exists before any
        // onViewClicked call builds a join point from it.
        initStaticPart();
    }

    /**
     * 创建修改手机号对话框
     */
    public static SettingChangePhoneDialogFragment newInstance() {
        // The arguments are an empty bundle, because this dialog takes no input values.
        SettingChangePhoneDialogFragment fragment = new SettingChangePhoneDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SettingChangePhoneDialogFragment.java", SettingChangePhoneDialogFragment.class);
        // Describes onViewClicked as a method-execution join point: public, one View parameter
        // named view, returning void.
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.setting.fragment.SettingChangePhoneDialogFragment",
                        "android.view.View", "view", "", "void"), 85);
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_setting_change_phone; }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {}

    @Override
    public void initViews() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        // This fragment is passed as the presenter's InviteView, so its results come back through
        // onCodeSent and onChangeSuccess.
        presenter = new PhoneBindModel(this, activity);
    }

    /**
     * 发送手机验证码成功
     */
    @Override
    public void onCodeSent() {
        showToastMessage2("验证码已发送至您的手机");
        // Starts the resend timer built with 60 * 1000 ms and 1000 ms steps, then moves focus to
        // the code field so the user can type the code that was sent.
        countDownTimer.start();
        binding.firstEditText.requestFocus();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps the countdown from ticking after the fragment is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 绑定手机号成功
     */
    @Override
    public void onChangeSuccess() {
        showToastMessage("手机号修改成功");
        dismissAllowingStateLoss();
        // The dialog is dismissed first, and then the number is reported. setCallback must have
        // been called before a bind can succeed. The reported number is the text of secondEditText,
        // trimmed as it was sent.
        callback.onPhoneChanged(binding.secondEditText.getText().toString().trim());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) { return null; }

    @Override
    public void onStart() {
        super.onStart();
        // 获取 Window 对象
        Window window = getDialog().getWindow();
        if (window != null) {
            // 获取 WindowManager.LayoutParams 对象
            WindowManager.LayoutParams params = window.getAttributes();
            // Both sizes are dimension resources converted to pixels and applied in onStart, after
            // the dialog window exists.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_width);
            params.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_height);
            // 设置 WindowManager.LayoutParams 对象
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.cancel_view, R.id.get_first_input_captcha_btn, R.id.negative_button, R.id.positive_button})
    public void onViewClicked(View view) {
        // The join point carries this fragment as both this and target, with the clicked view as
        // its only argument, and the around advice is then called directly.
        JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
        onViewClickedAroundAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedAroundAdvice(SettingChangePhoneDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The aspect checks the first View among the join point arguments, which here is always
        // the view parameter because it is the only argument.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // 由切面判断是否拦截本次点击
        if (!aspect.isFastClick(clickedView)) {
            // Only clicks the aspect does not flag as fast reach the body, and a rejected click is
            // dropped with no feedback.
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SettingChangePhoneDialogFragment fragment, View view, JoinPoint joinPoint) {
        // Cancel and negative only close the dialog. Confirm sends the trimmed phone together with
        // the code text as typed, without trimming.
        switch (view.getId()) {
            case R.id.cancel_view:
            case R.id.negative_button:
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.get_first_input_captcha_btn:
                if (fragment.validateInput())
                    fragment.presenter.sendPhoneCaptcha(fragment.binding.secondEditText.getText().toString().trim());
                break;
            case R.id.positive_button:
                if (fragment.validateInput() && fragment.validateCode())
                    fragment.presenter.bindPhone(fragment.binding.secondEditText.getText().toString().trim(), fragment.binding.firstEditText.getText().toString());
                break;
        }
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // The checks run in order: password empty, password match, phone empty, phone format. The
        // first failure shows a toast, focuses its field and returns false, so the later checks do
        // not run.
        String pwd = binding.thirdEditText.getText().toString().trim();
        String phone = binding.secondEditText.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            showToastMessage2("密码不能为空");
            binding.thirdEditText.requestFocus();
            return false;
        }

        // 判断密码是否正确
        Employee employee = EmployeeDao.getInstance().findByEmployeeCode("0000");
        // The employee with code "0000" must exist, and its stored password must equal the encoded
        // entry. A missing employee is reported as a wrong password.
        if (employee == null || !employee.getPassword().equals(PasswordEncoder.encode(pwd))) {
            showToastMessage2("密码有误，请重新输入");
            binding.thirdEditText.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            showToastMessage2("请输入手机号");
            binding.secondEditText.requestFocus();
            return false;
        }

        // The format is judged by InputValidator.isValidPhone on the trimmed text.
        if (!InputValidator.isValidPhone(phone)) {
            showToastMessage2("请输入正确的手机号");
            binding.secondEditText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     */
    private boolean validateCode() {
        // A code made only of spaces trims to empty and is rejected. Any non-empty code passes
        // this check.
        String code = binding.firstEditText.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            showToastMessage2("请输入验证码");
            binding.firstEditText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Keeps a single receiver, so a later call replaces the earlier one.
     */
    public void setCallback(PhoneChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the trimmed text of the phone field after a bind succeeds.
     */
    public interface PhoneChangeCallback {
        void onPhoneChanged(String phone);
    }
}
