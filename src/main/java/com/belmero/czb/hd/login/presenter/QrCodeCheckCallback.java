/*
 * Handles one check of a QR login ticket without showing loading. A successful reply is mapped to
 * LoginInfo and passed to onLoginStateChanged. A transport error calls onQrScanned, and a business
 * error is reported to onBizError before onQrScanned is also called.
 */
package com.belmero.czb.hd.login.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.login.bean.LoginInfo;

/**
 * 二维码状态检测回调执行
 */
class QrCodeCheckCallback extends HttpObserver {

    final QrLoginPresenter presenter;

    QrCodeCheckCallback(QrLoginPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * Left empty, so no loading indicator appears while a check is in flight.
     */
    @Override
    protected void onRequestStart(Disposable disposable) {}

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().onQrScanned();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        LoginInfo loginInfo = JsonUtils.fromObject(response.getData(), LoginInfo.class);
        presenter.getView().onLoginStateChanged(loginInfo);
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().onBizError(response);
        presenter.getView().onQrScanned();
    }
}
