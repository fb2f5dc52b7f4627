/*
 * Receives the recently used SzType list for one BillType, tags every item with that bill type's
 * name and hands the list to the view's showTypes. Loading stays visible from request start until
 * then. API errors become an alert, and business errors go to the view's onBizError.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sz.bean.SzType;

import io.reactivex.disposables.Disposable;

import java.util.List;

class LoadRecentOrdersCallback extends HttpObserver {
    final SzOrderEditPresenter presenter;
    final BillType documentType;

    LoadRecentOrdersCallback(SzOrderEditPresenter szOrderEditPresenter, BaseActivity activity, BillType billType) {
        super(activity);
        this.presenter = szOrderEditPresenter;
        this.documentType = billType;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SzType> dtolist = JsonUtils.toList(response.getData(), SzType.class);
        // Each item gets documentType.name(), the enum constant's name, so BillType.SR becomes the
        // string "SR". An empty list skips the loop and reaches the view empty.
        for (SzType dto : dtolist) {
            dto.setDocumentType(this.documentType.name());
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().showTypes(dtolist);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
