/*
 * Sends an administrator login as a form post. The form carries the username, the password passed
 * through PasswordEncoder, and a device string made of a fixed prefix and DeviceIdUtils' unique
 * id. LoginSuccessCallback handles the reply and drives the LoginView.
 */
package com.belmero.czb.hd.login.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DeviceIdUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.login.view.LoginView;

public class AccountLoginPresenter extends ViewPresenter<LoginView> {

    public AccountLoginPresenter(LoginView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 管理员账号登录
     * @param username - 登录账号
     * @param password - 登录密码
     */
    public void login(String username, String password) {
        // Only the encoded password goes into the form; the raw value is never sent.
        ApiClient.createDefault().postForm( "https://server.example/api/tenant/client/login",
                new String[]{"username", "password", "device"},
                new String[]{username, PasswordEncoder.encode(password), "AP@" + DeviceIdUtils.getUniqueId()}).subscribe( new LoginSuccessCallback( this, activity, username ) );
    }
}
