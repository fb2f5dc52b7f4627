/*
 * Receives the result of DzListPresenter.loadAllDz. It parses the data into Sale objects, wraps
 * the server's total in SummaryData and passes both to onDataLoaded. Loading is shown at start
 * without condition and hidden on each outcome. Errors appear as a toast with the exception or
 * response message.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.VipShlsView;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

class DzPageCallback extends HttpObserver {

    final DzListPresenter presenter;

    DzPageCallback(DzListPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);

        presenter.getView().hideLoading();

        SummaryData data = new SummaryData();
        // The count is the server total, not sales.size(), so it can exceed the rows in this
        // response.
        data.setRecordCount(response.getTotal());
        presenter.getView().onDataLoaded(sales, data);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }

}
