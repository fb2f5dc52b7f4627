package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * Steps of deleting the account: password verified, captcha sent, captcha validated, deleted.
 */
public interface SettingView extends UiCallback {
    void updateConfirmText();

    void sendVerificationCode();

    void onCodeSent();

    void onAccountDeleted();
}
