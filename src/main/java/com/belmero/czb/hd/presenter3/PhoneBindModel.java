/*
 * Runs the two requests for binding or changing a phone number for an InviteView: sendPhoneCaptcha
 * requests a code for the number, and bindPhone submits the number with a captcha. Each call uses
 * a new client and its own callback, which reports back through the view.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.InviteView;

/**
 * 手机更绑定/修改类
 */
public class PhoneBindModel extends ViewPresenter<InviteView> {

    public PhoneBindModel(InviteView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The operateType bind marks the code as one for binding; AccountDeleteModel asks the same
     * endpoint with delete.
     */
    public void sendPhoneCaptcha(String mobilePhone) {
        ApiClient.createDefault()
                .getWithParams("https://service.example/api/captcha/phone/user",
                        new String[]{"mobilePhone", "operateType"},
                        new String[]{mobilePhone, "bind"})
                .subscribe(new PhoneCaptchaCallback(this, activity));
    }

    /**
     * Sent as a PATCH form of mobilePhone and captcha; PhoneBindCallback reports success as
     * onChangeSuccess.
     */
    public void bindPhone(String mobilePhone, String captcha) {
        ApiClient.createDefault()
                .patchForm("https://service.example/api/platform/tenant/binding-phone",
                        new String[]{"mobilePhone", "captcha"},
                        new String[]{mobilePhone, captcha})
                .subscribe(new PhoneBindCallback(this, activity));
    }
}
