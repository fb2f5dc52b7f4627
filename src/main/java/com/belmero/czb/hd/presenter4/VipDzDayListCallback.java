/*
 * Turns the response to the paged VIP list request from VipDzDayPresenter into calls on its view.
 * It shows a loading indicator when the request starts, passes a parsed VipSummary list on success
 * and a message on an API error. Each result hook hides the indicator before it reports to the
 * view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

import io.reactivex.disposables.Disposable;

class VipDzDayListCallback extends HttpObserver {

    final VipDzDayPresenter presenter;
    final boolean showLoading;
    final int pageIndex;

    VipDzDayListCallback(VipDzDayPresenter presenter, BaseActivity activity, boolean showLoading, int pageIndex) {
        super(activity);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The indicator appears only for the first page and only when showLoading is false, so
        // every other request starts without it.
        if (!showLoading && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The response data is parsed as a JSON list of VipSummary before any view call is made.
        List<VipSummary> list = JsonUtils.toList(response.getData(), VipSummary.class);
        presenter.getView().hideLoading();
        // Later pages are handed over as a bare list, e.g. pageIndex 3 calls showOrders. pageIndex
        // 1, and also 0 or below, takes the else branch and sends the server's total record count
        // with the list.
        if (pageIndex > 1) {
            presenter.getView().showOrders(list);
        } else {
            SummaryData summaryData = new SummaryData();
            summaryData.setRecordCount(response.getTotal());
            presenter.getView().showOrdersWithResult(list, summaryData);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }


}
