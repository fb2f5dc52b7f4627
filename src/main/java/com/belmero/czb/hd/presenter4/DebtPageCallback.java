/*
 * Turns the response for one page of member debt sales into calls on the presenter's DebtView. The
 * loading indicator is shown at request start only when neither noProgress nor noStatistics is
 * set. It is hidden on success, on API error and on business error alike. On success the data is
 * parsed into Sale objects and passed to the view, together with the summary statistics unless
 * noStatistics is set.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

class DebtPageCallback extends HttpObserver {

    final DebtPresenter presenter;
    final boolean noProgress;
    final boolean noStatistics;

    DebtPageCallback(DebtPresenter presenter, BaseActivity activity, boolean noProgress, boolean noStatistics) {
        super(activity);
        this.presenter = presenter;
        this.noProgress = noProgress;
        this.noStatistics = noStatistics;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Both flags must be false, so a load that skips statistics never shows the indicator,
        // even when noProgress is false.
        if (!noProgress && !noStatistics) presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        SummaryData statistics = response.getStatistics();

        presenter.getView().hideLoading();
        // The statistics are read in every case but only reach the view when noStatistics is
        // false.
        if (noStatistics)
            presenter.getView().showOrders(sales);
        else
            presenter.getView().showOrdersWithResult(sales, statistics);
    }

    @Override
    protected void onApiError(ApiException exception) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }

}
