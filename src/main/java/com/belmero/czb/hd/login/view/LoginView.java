/*
 * Callbacks a store login presenter uses to report success or a business-level failure.
 */
package com.belmero.czb.hd.login.view;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * 管理员（店铺）登录界面回调（AccountLoginPresenter, CaptchaLoginPresenter）
 */
public interface LoginView extends BaseCallback {

    /**
     * 店铺登录成功，接着进行首次数据同步
     */
    void navigateToMain();

    void onBizError(ApiResponse response);
}
