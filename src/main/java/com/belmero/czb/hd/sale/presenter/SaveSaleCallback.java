/*
 * Finishes a save started by SaveSalePresenter. On success it parses the reply into a snapshot
 * Sale, runs ProductCopier.copy with the caller's Sale and the snapshot, and asks the view to load
 * the detail of the caller's Sale. Every outcome hides loading first. API errors appear as an
 * alert, and business errors go to the view's onBizError.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;

import io.reactivex.disposables.Disposable;

class SaveSaleCallback extends HttpObserver {

    final SaveSalePresenter presenter;
    final Sale sale;

    SaveSaleCallback(SaveSalePresenter presenter, BaseActivity activity, Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        final Sale snapshot = JsonUtils.fromObject(response.getData(), Sale.class);
        // The view gets the same Sale object the presenter was given, not the parsed snapshot.
        ProductCopier.copy(sale, snapshot);
        presenter.getView().hideLoading();
        presenter.getView().loadSaleDetail(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
