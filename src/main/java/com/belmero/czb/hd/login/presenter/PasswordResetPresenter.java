/*
 * Runs the two steps of a password reset. sendCaptcha asks the server for a phone captcha tagged
 * with the reset operation type and reports to SendCaptchaCallback. resetPassword sends a PATCH
 * form whose reply goes to ResetPasswordCallback. In that form the username is passed through
 * DesUtils.encrypt with a fixed key string, and the new password goes through PasswordEncoder.
 */
package com.belmero.czb.hd.login.presenter;

import android.net.Uri;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DesUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.login.view.PasswordResetView;

public class PasswordResetPresenter extends ViewPresenter<PasswordResetView> {

    public PasswordResetPresenter(PasswordResetView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 发送验证码获取回调方法
     */
    public void sendCaptcha(String mobilePhone) {
        ApiClient.createDefault().getWithParams("https://server.example/api/captcha/phone",
                new String[]{"mobilePhone", "operateType"},
                new String[]{mobilePhone, "RESET_PW"})
                .subscribe(new SendCaptchaCallback(this, activity));
    }

    public void resetPassword(String captcha, String username, String password) {
        // Uri.encode escapes characters such as & or =, so the captcha cannot split the query
        // string it is appended to.
        ApiClient.createDefault().patchForm("https://server.example/api/platform/tenant/reset-password?captcha=" + Uri.encode(captcha),
                new String[]{"username", "password"},
                new String[]{DesUtils.encrypt(username, "CHANGEME"), PasswordEncoder.encode(password)})
                .subscribe(new ResetPasswordCallback(this, activity));
    }
}
