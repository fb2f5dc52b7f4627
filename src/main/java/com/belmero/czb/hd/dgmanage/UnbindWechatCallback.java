/*
 * Handles the DELETE of a dg-WeChat link from DgWechatRepository.unbindWechat. A spinner shows
 * while it runs. On success the view clears its whole list, and on either error the message is
 * shown as a toast. The response body is not read, and the callback keeps no reference to the
 * removed link.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

class UnbindWechatCallback extends HttpObserver {
    final DgWechatRepository presenter;

    UnbindWechatCallback(DgWechatRepository repo, BaseActivity context) {
        super(context);
        this.presenter = repo;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        presenter.getView().hideLoading();

        presenter.getView().clearOrders();
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResponse.getMessage());
    }
}
