/*
 * Shows a dialog for changing the login password, where the old password, the new one and a repeat
 * of the new one are checked locally. After the checks pass, both passwords are encoded and sent
 * through PasswordModel. Each click is wrapped in a join point and checked by the fast-click
 * aspect before the body switch runs. The presenter reports back through this fragment as its
 * TenantFailView for loading, toasts and onChangeSuccess, and it is created in initData.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.FragmentSettingChangePwdBinding;
import com.belmero.czb.hd.presenter3.PasswordModel;
import com.belmero.czb.hd.tenant.view.TenantFailView;
import com.belmero.czb.hd.util.PasswordEncoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 修改密码对话框
 */
public class SettingChangePwdDialogFragment extends BaseDialogFragment<FragmentSettingChangePwdBinding> implements TenantFailView {
    // onViewClicked 的切入点信息
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    // 网络请求类
    private PasswordModel presenter;

    static {
        // Runs once when the class loads, so the static join point part exists before the first
        // click uses it.
        initStaticPart();
    }

    /**
     * 创建修改密码对话框
     */
    public static SettingChangePwdDialogFragment newInstance() {
        SettingChangePwdDialogFragment fragment = new SettingChangePwdDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("SettingChangePwdDialogFragment.java", SettingChangePwdDialogFragment.class);
        // Describes onViewClicked as a public void method-execution join point with a single View
        // parameter.
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.setting.fragment.SettingChangePwdDialogFragment",
                        "android.view.View", "view", "", "void"), 58);
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_setting_change_pwd; }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {}

    @Override
    public void initViews() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        // Through this view, the presenter drives showLoading, hideLoading, showToastMessage and
        // onChangeSuccess.
        presenter = new PasswordModel(this, activity);
    }

    /**
     * 修改密码成功
     */
    @Override
    public void onChangeSuccess() {
        // Shows a success toast and then closes the dialog, without passing anything back to the
        // caller.
        showToastMessage2("密码修改成功");
        dismissAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        // The loading indicator is shown and hidden by the host activity, not by the dialog.
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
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
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_width);
            params.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_height);
            // 设置 WindowManager.LayoutParams 对象
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.cancel_view, R.id.negative_button, R.id.positive_button})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
        // The join point holds the clicked view as its only argument, and the around advice runs
        // in place of a direct call to the body.
        onViewClickedAroundAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedAroundAdvice(SettingChangePwdDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The aspect checks the first View argument, which here is always the view parameter.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // 由切面判断是否拦截本次点击
        if (!aspect.isFastClick(clickedView)) {
            // A click flagged as fast is dropped with no feedback.
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SettingChangePwdDialogFragment fragment, View view, JoinPoint joinPoint) {
        // Only confirm submits, and the encoding happens here, so the presenter receives both
        // passwords already encoded.
        switch (view.getId()) {
            case R.id.cancel_view:
            case R.id.negative_button:
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.positive_button:
                if (fragment.validateInput()) {
                    // Both passwords are trimmed, as in validation. Example: "abc123 " passes
                    // validation as "abc123" (6 characters) and is encoded as "abc123".
                    String oldPwd = fragment.binding.secondEditText.getText().toString().trim();
                    String newPwd = fragment.binding.firstEditText.getText().toString().trim();
                    fragment.presenter.changePassword(PasswordEncoder.encode(oldPwd), PasswordEncoder.encode(newPwd));
                }
                break;
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Messages from the presenter are shown through the activity's showToastMessage2.
        activity.showToastMessage2(message);
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Field mapping: the second field is the old password, the first is the new one and the
        // third is the repeat.
        String oldPwd = binding.secondEditText.getText().toString().trim();
        String newPwd = binding.firstEditText.getText().toString().trim();
        String repeatPwd = binding.thirdEditText.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            showToastMessage2("原密码不能为空");
            binding.secondEditText.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToastMessage2("新密码不能为空");
            binding.firstEditText.requestFocus();
            return false;
        }

        // The comparison is made after trimming, so "abc123" and "abc123 " count as the same
        // password.
        if (newPwd.equals(oldPwd)) {
            showToastMessage2("新密码不能和旧密码相同");
            binding.firstEditText.requestFocus();
            return false;
        }

        // The length is counted on the trimmed text: "12345" (5 characters) fails and "123456" (6
        // characters) passes.
        if (newPwd.length() < 6) {
            showToastMessage2("新密码不能小于6位数");
            binding.firstEditText.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(repeatPwd)) {
            showToastMessage2("确认密码不能为空");
            binding.thirdEditText.requestFocus();
            return false;
        }

        // Unlike the other failures, this one does not move focus to any field.
        if (!newPwd.equals(repeatPwd)) {
            showToastMessage2("两次密码输入不一致");
            return false;
        }
        return true;
    }
}
