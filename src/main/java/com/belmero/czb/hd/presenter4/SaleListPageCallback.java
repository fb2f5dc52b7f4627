/*
 * Handles the result of SaleListPresenter.loadAllSales. It parses the data into Sale objects and
 * wraps the server total in SummaryData. Both go to the view's submit without flattening into rows
 * or touching the presenter's position counter. Loading is shown at start and hidden on each
 * outcome. API and business errors appear as toasts.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SettlementSaleView;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

class SaleListPageCallback extends HttpObserver {

    final SaleListPresenter presenter;

    SaleListPageCallback(SaleListPresenter presenter, BaseActivity activity) {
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

        long totalSize = response.getTotal();
        SummaryData data = new SummaryData();
        data.setRecordCount(totalSize);

        presenter.getView().hideLoading();
        // Loading is hidden before submit, so the view receives the data with no indicator still
        // showing.
        presenter.getView().submit(sales, data);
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
