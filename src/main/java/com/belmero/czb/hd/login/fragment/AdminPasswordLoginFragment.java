/*
 * Runs an account-and-password login screen. A tap on login first requires the agreement box, then
 * non-empty trimmed fields, and only then hands the credentials to AccountLoginPresenter.
 * navigateToMain does not leave the screen; it starts a data sync through SyncDataPresenter. The
 * fragment then waits on EventBus for the first-sync event, records a flag in shared preferences
 * and opens EmployeeLoginActivity. Business errors split three ways: a blocking new-device dialog,
 * an upgrade screen, or a plain alert. A boolean argument switches to a fixed-credential mode that
 * locks the inputs and ignores the secondary button. The host activity must implement
 * LoginStateListener.
 */
package com.belmero.czb.hd.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.login.listener.LoginStateListener;
import com.belmero.czb.hd.login.presenter.AccountLoginPresenter;
import com.belmero.czb.hd.login.view.LoginView;
import com.belmero.czb.hd.enums.AgreementType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.common.fragment.WebDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentLoginAdminPasswordBinding;
import com.belmero.czb.hd.login.activity.EmployeeLoginActivity;
import com.belmero.czb.hd.login.activity.ForgetPasswordActivity;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.SpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminPasswordLoginFragment extends BaseFragment<FragmentLoginAdminPasswordBinding> implements LoginView {

    // 登录状态改变回调
    private LoginStateListener hostActivity;

    // 用户账号密码登录相关
    private AccountLoginPresenter loginPresenter;
    /**
     * Read from the "IS_TYR" argument in initArguments. When true, the inputs are prefilled and
     * locked and the secondary button does nothing.
     */
    private boolean isDebugAccount;

    // 首次登录同步数据
    private SyncDataPresenter newDevicePresenter;

    public static AdminPasswordLoginFragment newInstance() {
        Bundle args = new Bundle();
        AdminPasswordLoginFragment fragment = new AdminPasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the flag under the same key initArguments reads. newInstance leaves it out, so there
     * the flag stays false.
     */
    public static AdminPasswordLoginFragment newInstanceWithFlag(boolean isDebugAccount){
        Bundle args = new Bundle();
        AdminPasswordLoginFragment fragment = new AdminPasswordLoginFragment();
        args.putBoolean("IS_TYR", isDebugAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_admin_password;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host does not implement LoginStateListener. A
        // null activity leaves hostActivity null, which initViews checks before use.
        hostActivity = (LoginStateListener) getActivity();
        if (bundle!=null) {
            isDebugAccount = bundle.getBoolean("IS_TYR");
        }
    }

    @Override
    public void initViews() {
        // Hides the whole form while the soft keyboard is up and shows it when the keyboard
        // closes. The show is posted to the handler, so it runs after the keyboard callback
        // returns rather than inside it.
        SoftKeyboardWatcher.register(activity, (shown, height) -> {
            if (shown) {
                binding.rootContainer.setVisibility(View.INVISIBLE);
            }else {
                handler.post(() -> binding.rootContainer.setVisibility(View.VISIBLE));
            }
        });

        if(isDebugAccount) {
            // 填入默认账号密码
            binding.accountInput.setEnabled(false);
            binding.passwordInput.setEnabled(false);
            // The fields get fixed values, and the next line makes the password readable in plain
            // text.
            binding.accountInput.setText("czb123456");
            binding.passwordInput.setText("123456");
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Comes after setText: if the account watcher is already attached, setting the text
            // makes it show the clear button, and this line hides it again.
            binding.clearButton.setVisibility(View.GONE);
        }
        if(null!=hostActivity) {
            // Reports 2 to the host in fixed-credential mode and 3 otherwise.
            hostActivity.onStateChanged(isDebugAccount ? 2 : 3);
        }
    }


        /**
         * Delegates to the activity's default loading indicator; hideLoading dismisses it.
         */
        @Override
        public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Pairs with the unregister in onDestroy. EventBus throws if the same instance registers
        // twice without unregistering in between.
        EventBus.getDefault().register(this);

        // 用户登录
        loginPresenter = new AccountLoginPresenter(this, activity);
        // 首次登录时同步数据
        newDevicePresenter = new SyncDataPresenter(this, activity);
    }

    @OnClick({ R.id.empty_user_button, R.id.login_button, R.id.clear_button,
        R.id.secondary_button, R.id.sign_account_agreement,R.id.terms_of_use})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.clear_button: // 清空账号和密码
                binding.accountInput.setText("");
                binding.accountInput.requestFocus();
                binding.passwordInput.setText("");
                break;
            case R.id.login_button: // 登录
                // The agreement checkbox is checked before any field, so an unchecked box blocks
                // even a complete form.
                if (!binding.rememberCheckBox.isChecked()) {
                    showToastMessage2("请阅读并勾选用户协议与隐私政策");
                    return;
                }
                submitLogin();
                break;
            case R.id.empty_user_button: // 忘记密码
                ActivityNavigator.start(this, ForgetPasswordActivity.class, false);
                break;
            case R.id.secondary_button:
                // In fixed-credential mode this button is ignored, so it offers no way back from
                // the screen.
                if(!isDebugAccount) {
                    pop();
                }
                break;
            case R.id.sign_account_agreement: // 用户协议
                DialogUtils.showChildDialog(this, WebDialogFragment.newInstance(AgreementType.USER.getUrl()));
                break;
            case R.id.terms_of_use: // 隐私政策
                DialogUtils.showChildDialog(this, WebDialogFragment.newInstance(AgreementType.PRIVACY.getUrl()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Only the first-sync event is acted on: it stores 1 under isInitData, then opens the
        // employee login screen. Every other event code is ignored.
        if (eventMessage.eventCode == BusEvent.EVENT_FIRST_SYNC_DATA) {
            SpUtils.put("isInitData", 1);
            ActivityNavigator.start(this, EmployeeLoginActivity.class);
        }
    }

    /**
     * 登录账号文本改变监听器
     */
    @OnTextChanged(value = R.id.account_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onLoginUserTextAfterChanged(Editable s) {
        // Shows the clear button only while the trimmed account text is non-empty; text of only
        // spaces, such as "  ", keeps it hidden.
        binding.clearButton.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 提交账号密码登录
     */
    private void submitLogin() {
        // Both values are trimmed, so a password of only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String account = binding.accountInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        if(TextUtils.isEmpty(account)) {
            showToastMessage("账号不能为空");
            return;
        }
        if(TextUtils.isEmpty(password)) {
            showToastMessage("密码不能为空");
            return;
        }
        loginPresenter.login(account, password);
    }

    @Override
    public void showToastMessage(String msg) {
        // Routes every toast through the activity's showToastMessage2, the same path the agreement
        // warning uses.
        activity.showToastMessage2(msg);
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        // Codes are tested in order: new-device failure, then upgrade. Any other code shows the
        // server message in an alert.
        if (apiResponse.getCode().equals(ErrorCode.LOGIN_NEW_DEVICE_FAILED_ERROR.getErrorCode())) {
            // 新设备登录失败
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("系统提示");
            builder.content(apiResponse.getMessage());
            builder.positiveText("确定");
            // Confirming pops this fragment. Because the dialog is not cancelable, that button is
            // the only way out.
            builder.onPositive((dialog, which) -> pop());
            builder.cancelable(false);
            builder.build().show();
        }else if (apiResponse.getCode().equals(ErrorCode.UPGRADE_ERROR.getErrorCode())) {
            Map<String, Object> jsonObject = apiResponse.getOthers();
            // The upgrade is skipped without a message when the response has no extra data, when
            // that data does not convert to UpgradeInfo, or while a download is already running;
            // in that last case no second upgrade screen opens.
            if(null==jsonObject || jsonObject.isEmpty()) {
                return;
            }
            UpgradeInfo upgradeInfo = JsonUtils.fromObject(jsonObject, UpgradeInfo.class);
            if(null==upgradeInfo) {
                return;
            }
            if (AppUpdater.isDownloading()) {
                return;
            }
            ActivityNavigator.start(this, UpgradeActivity.class, new String[] { "VERSION" }, new Object[] { upgradeInfo }, false);
        } else {
            showAlertDialog(apiResponse.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    /**
     * The move to EmployeeLoginActivity happens later, only when the first-sync event arrives in
     * onEventMessage.
     */
    @Override
    public void navigateToMain() {
        // 重试同步数据
        newDevicePresenter.syncData(true);
    }
}
