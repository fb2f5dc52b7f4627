/*
 * Shows a dialog, half the screen wide, in which the account name given to newInstance is shown
 * read-only and the user types a password. The name is stored in the fragment arguments under
 * "NAME", read back in initArguments and put into the disabled account field in initViews, so it
 * survives when the fragment is re-created. Submit trims both fields, rejects either one when it
 * is empty with a toast, and hands the pair to the listener set with setListener. Cancel only
 * dismisses.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingChangeAccountPasswordLoginBinding;

public class SettingChangeAccountPasswordLoginDialogFragment extends BaseDialogFragment<DialogSettingChangeAccountPasswordLoginBinding> {
    private String accountName;
    /**
     * Optional; when no listener is set, a valid submit does nothing and the dialog stays open.
     */
    private @Nullable PasswordLoginListener listener;
    public interface PasswordLoginListener {
        void onLoginSubmit(String account, String password);
    }
    /**
     * Checks stop at the first empty field, so the account is checked before the password; both
     * values are trimmed, so a password of only spaces counts as empty and outer spaces never
     * reach the listener.
     */
    private void submitLogin() {
        String account = binding.etAccount.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToastMessage2("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastMessage2("密码不能为空");
            return;
        }
        if (listener != null)
            listener.onLoginSubmit(account, password);
    }
    public static SettingChangeAccountPasswordLoginDialogFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("NAME", name);
        SettingChangeAccountPasswordLoginDialogFragment fragment = new SettingChangeAccountPasswordLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_change_account_password_login;
    }
    @Override
    protected void initArguments(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {
        // Arguments are null when the fragment was built without newInstance; accountName then
        // stays null and the account field shows no text.
        if (args != null)
            this.accountName = args.getString("NAME");
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
    @Override
    protected int getDialogWidth() {
        // The width is half the screen width, truncated to int; a 1920 px screen gives 960 px.
        return (int)(ScreenUtils.getScreenWidth(activity)*0.5);
    }
    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    @Override
    protected void initViews() {
        // HideReturnsTransformationMethod shows the text as typed rather than masked; the field is
        // then disabled so the prefilled account cannot be edited.
        binding.etAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.etAccount.setText(accountName);
        binding.etAccount.setEnabled(false);
    }
    /**
     * Both buttons route here; any other view id falls through the switch and is ignored.
     */
    @OnClick({R.id.bt_submit, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit: submitLogin(); break;
            case R.id.bt_cancel: dismissAllowingStateLoss(); break;
        }
    }
    /**
     * Returns this so the call can be chained after newInstance.
     */
    public SettingChangeAccountPasswordLoginDialogFragment setListener(PasswordLoginListener listener) {
        this.listener = listener;
        return this;
    }
}
