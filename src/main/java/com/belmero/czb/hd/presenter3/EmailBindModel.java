/*
 * Runs the two requests for binding or changing an email for a TenantActionView: sendEmailCaptcha
 * asks the server to send a code, and bindEmail submits the address together with a captcha. Each
 * call builds a new client and a new callback, so calls share no state.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.TenantActionView;

/**
 * 邮箱更绑定/修改类
 */
public class EmailBindModel extends ViewPresenter<TenantActionView> {

    public EmailBindModel(TenantActionView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The address is the only query parameter; EmailCaptchaCallback tells the view onCodeSent when
     * the server accepts.
     */
    public void sendEmailCaptcha(String email) {
        ApiClient.createDefault()
                .getWithParams("https://service.example/api/captcha/email/user",
                        new String[]{"email"},
                        new String[]{email})
                .subscribe(new EmailCaptchaCallback(this, activity));
    }

    /**
     * Sent as a PATCH form of email and captcha; EmailBindCallback reports success as
     * onChangeSuccess.
     */
    public void bindEmail(String email, String captcha) {
        ApiClient.createDefault()
                .patchForm("https://service.example/api/platform/tenant/binding-email",
                        new String[]{"email", "captcha"},
                        new String[]{email, captcha})
                .subscribe(new EmailBindCallback(this, activity));
    }
}
