/*
 * Handles the member lookup started by VipPresenter.loadVips. On success it converts the response
 * data into a Vip, saves it through VipDao, then hides loading and shows it. Both error paths hide
 * loading and show a toast, using the exception message for API errors and the response message
 * for business errors.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import io.reactivex.disposables.Disposable;

class VipCallback extends HttpObserver {

    final VipPresenter presenter;

    VipCallback(VipPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable task) {
        presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Vip vip = JsonUtils.fromObject(response.getData(), Vip.class);
        // Saved before the view is updated, so the local copy exists by the time showVip runs.
        VipDao.create().save(vip);
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showVip(vip);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(response.getMessage());
    }
}
