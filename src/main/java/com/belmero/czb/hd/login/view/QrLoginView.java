/*
 * Callbacks through which the QR login presenter reports loaded codes, each state check, failures
 * to retry later, and business errors.
 */
package com.belmero.czb.hd.login.view;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.login.bean.LoginInfo;

/**
 * 员工扫码登录界面回调（QrLoginPresenter）
 */
public interface QrLoginView extends BaseCallback {

    /**
     * 二维码获取成功
     */
    void onQrLoaded(LoginInfo loginInfo);

    /**
     * 二维码状态检测结果
     */
    void onLoginStateChanged(LoginInfo loginInfo);

    /**
     * 二维码状态检测失败，稍后再次检测
     */
    void onQrScanned();

    /**
     * 二维码获取失败，稍后重新获取
     */
    void onQrExpired();

    /**
     * Gets the full failed response rather than only a message.
     */
    void onBizError(ApiResponse response);
}
