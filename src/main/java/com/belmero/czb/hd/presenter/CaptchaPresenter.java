/*
 * Asks the server for a captcha for a mobile phone number through one of two endpoints. Each
 * request is a GET whose reply goes to its own callback, which drives the MessageView's loading
 * state and message.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.view.MessageView;
import com.belmero.czb.hd.network.ApiClient;

public class CaptchaPresenter extends ViewPresenter<MessageView> {

    public CaptchaPresenter(MessageView messageView, BaseActivity activity) {
        super(messageView, activity);
    }

    /**
     * Sends mobilePhone with operateType fixed to LOGIN. The name array and the value array line
     * up position by position, so both must keep the same order and length.
     */
    public void sendPhoneCaptcha(String mobilePhone) {
        ApiClient.createDefault()
                .getWithParams(
                        "https://server.example/api/captcha/phone",
                        new String[]{"mobilePhone", "operateType"},
                        new String[]{mobilePhone, "LOGIN"}
                )
                .subscribe(new PhoneCaptchaCallback(this, activity));
    }

    /**
     * Same flow against the invite endpoint, sending only mobilePhone, with the reply handled by
     * InviteCaptchaCallback.
     */
    public void sendInviteCaptcha(String mobilePhone) {
        ApiClient.createDefault()
                .getWithParams("https://server.example/api/captcha/invite/user", new String[]{"mobilePhone"}, new String[]{mobilePhone})
                .subscribe(new InviteCaptchaCallback(this, activity));
    }
}
