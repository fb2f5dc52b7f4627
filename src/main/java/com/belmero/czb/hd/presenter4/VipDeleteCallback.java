/*
 * Completes a vip deletion. Only after the server reports success is the local copy removed
 * through VipDao and the view told of a DELETE change. On an API or business failure the local
 * record stays and the message is shown as a toast. Loading is shown at request start and hidden
 * on each outcome.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.vip.bean.Vip;

class VipDeleteCallback extends HttpObserver {

    final VipPresenter presenter;
    final Vip vip;
    VipDeleteCallback(VipPresenter presenter, BaseActivity activity,Vip vip) {
        super(activity);
        this.presenter = presenter;
        this.vip=vip;
    }


    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        VipDao dao = VipDao.create();
        // Deletes the same vip object that was passed to VipPresenter.deleteVip.
        dao.delete(vip);
        presenter.getView().hideLoading();
        presenter.getView().onVipChanged(vip,ChangeType.DELETE);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(res.getMessage());
    }
}
