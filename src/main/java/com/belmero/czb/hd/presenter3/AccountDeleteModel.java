/*
 * Runs the account deletion steps for a SettingView: each public method sends one request through
 * a new ApiClient and hands the reply to its own callback, which reports back through the view.
 * verifyPassword leads to the view's sendVerificationCode, sendPhoneDeleteCaptcha to onCodeSent,
 * validateCaptcha to updateConfirmText and deleteTenant to onAccountDeleted, so the screen can
 * move through these in turn.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.SettingView;
import com.belmero.czb.hd.util.PasswordEncoder;

/**
 * 账户删除类
 */
public class AccountDeleteModel extends ViewPresenter<SettingView> {

    public AccountDeleteModel(SettingView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Sends the captcha with operateType delete; success only asks the view to update its confirm
     * text.
     */
    public void validateCaptcha(String captcha) {
        ApiClient.createDefault()
                .getWithParams("https://service.example/api/captcha/validation/user",
                        new String[]{"operateType", "captcha"},
                        new String[]{"delete", captcha})
                .subscribe(new CaptchaValidateCallback(this, activity));
    }

    /**
     * The password goes through PasswordEncoder before it is sent, the same as in deleteTenant.
     */
    public void verifyPassword(String password) {
        ApiClient.createDefault()
                .getWithParams("https://service.example/api/platform/tenant/val-password",
                        new String[]{"password"},
                        new String[]{PasswordEncoder.encode(password)})
                .subscribe(new PasswordVerifyCallback(this, activity));
    }

    /**
     * The operateType delete marks this code as one for deletion; the phone-binding flow sends
     * bind instead.
     */
    public void sendPhoneDeleteCaptcha(String mobilePhone) {
        ApiClient.createDefault()
                .getWithParams("https://service.example/api/captcha/phone/user",
                        new String[]{"mobilePhone", "operateType"},
                        new String[]{mobilePhone, "delete"})
                .subscribe(new PhoneDeleteCaptchaCallback(this, activity));
    }

    /**
     * Sent as a DELETE form holding the encoded password and the captcha together.
     */
    public void deleteTenant(String password, String captcha) {
        ApiClient.createDefault()
                .deleteForm("https://service.example/api/platform/tenant/delete",
                        new String[]{"password", "captcha"},
                        new String[]{PasswordEncoder.encode(password), captcha})
                .subscribe(new TenantDeleteCallback(this, activity));
    }
}
