/*
 * Completes a vip creation. On success the server-assigned id and px are copied from the response
 * onto the vip that was sent, and that vip is saved through VipDao. The view is then told of a
 * CREATE change. Loading is shown at request start and hidden on every outcome, and failures show
 * their message as a toast.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;

class VipCreateCallback extends HttpObserver {

    final VipPresenter presenter;
    final Vip vip;
    VipCreateCallback(VipPresenter presenter, BaseActivity activity,Vip vip) {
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
        Vip resp = JsonUtils.fromObject(res.getData(), Vip.class);
        vip.setId(resp.getId());
        vip.setPx(resp.getPx());
        VipDao dao = VipDao.create();
        // Saving only after the id is set means the stored record carries the server's id.
        dao.save(vip);
        // The view hears of the change before loading is hidden, the reverse of the delete and
        // update callbacks.
        presenter.getView().onVipChanged(vip,ChangeType.CREATE);
        presenter.getView().hideLoading();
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
