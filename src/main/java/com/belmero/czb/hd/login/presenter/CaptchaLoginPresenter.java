/*
 * Sends a captcha login as a form post with the phone number, captcha, captcha id, password and a
 * prefixed device id. The reply goes to CaptchaLoginSuccessCallback, with the phone number passed
 * as the account name it stores.
 */
package com.belmero.czb.hd.login.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DeviceIdUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.login.view.LoginView;

public class CaptchaLoginPresenter extends ViewPresenter<LoginView> {

    public CaptchaLoginPresenter(LoginView view, BaseActivity activity) {
        super(view, activity);
    }

    public void captchaLogin(String mobilePhone, String captcha, String captchaId, String password) {
        ApiClient.createDefault().postForm("https://server.example/api/tenant/client/captcha/login",
                new String[]{"mobilePhone", "captcha", "captchaId", "password", "device"},
                new String[]{mobilePhone, captcha, captchaId, password, "AP@" + DeviceIdUtils.getUniqueId()}).subscribe(new CaptchaLoginSuccessCallback( this, activity, mobilePhone ));
    }
}
