/*
 * Handles one page of member sales for a VipSaleListPresenter. The parsed Sale list is turned into
 * MultiTypeItem rows by presenter.appendSaleItems, and the presenter's count field is advanced by
 * the page size. This lets later pages continue numbering from where the previous page stopped.
 * The view gets the rows, the raw sales and, unless noStatistics is set, the summary statistics.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

class SalesPageCallback extends HttpObserver {

    final VipSaleListPresenter presenter;
    final boolean noProgress;
    final boolean noStatistics;

    SalesPageCallback(VipSaleListPresenter presenter, BaseActivity activity, boolean noProgress, boolean noStatistics) {
        super(activity);
        this.presenter = presenter;
        this.noProgress = noProgress;
        this.noStatistics = noStatistics;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!noProgress && !noStatistics) presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // A load that includes statistics restarts numbering. For example, with count at 20 such a
        // load resets it to 0, and after a 10-row page count is 10.
        if (!noStatistics) presenter.count = 0;

        ArrayList<MultiTypeItem> items = new ArrayList<>();

        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        // The count is passed before it is increased, so appendSaleItems receives the offset of
        // this page's first sale.
        presenter.appendSaleItems(items, sales, presenter.count);
        presenter.count += sales.size();

        SummaryData statistics = response.getStatistics();

        presenter.getView().hideLoading();
        if (noStatistics)
            presenter.getView().showStats(items, sales);
        else
            presenter.getView().showStats(items, sales, statistics);
    }

    @Override
    protected void onApiError(ApiException exception) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // The indicator is hidden on every failure path as well as on success.
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }

}
