package com.belmero.czb.hd.login.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * 忘记密码界面回调（PasswordResetPresenter）
 */
public interface PasswordResetView extends BaseCallback {

    /**
     * 短信验证码已发送
     */
    void onCaptchaSent();

    /**
     * 密码重置成功
     */
    void onPasswordReset();
}
