/*
 * Drives the view through a request to create an SzType. Loading is shown when the request starts.
 * On business success, the server's returned SzType is stored in the local SzTypeDao cache before
 * the view is told the type was created. Both failure paths hide loading and show the message as a
 * toast.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sztype.cache.SzTypeDao;

import io.reactivex.disposables.Disposable;

class CreateTypeCallback extends HttpObserver {
    final SzTypeOperatePresenter presenter;
    final SzType type;

    CreateTypeCallback(SzTypeOperatePresenter szTypeOperatePresenter, BaseActivity activity, SzType szType) {
        super(activity);
        this.presenter = szTypeOperatePresenter;
        this.type = szType;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The cached object is the server's copy parsed from the response data, not the instance
        // the caller sent, so the cache holds what the server returned.
        SzType t = (SzType) JsonUtils.fromObject(response.getData(), SzType.class);
        SzTypeDao.getInstance().save(t);
        this.presenter.getView().hideLoading();
        // The view still receives the caller's original instance, not the parsed copy that was
        // cached.
        this.presenter.getView().onTypeOperated(this.type, ChangeType.CREATE);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(response.getMessage());
    }
}
