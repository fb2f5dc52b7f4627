/*
 * Handles the response of the paged supply-item request that ProductSupplyPagePresenter sends for
 * one product. The data becomes SupplyOrderItem rows, and the statistics go to the view only when
 * skipStat is false. Transport errors go to onMessage, and business errors are handed whole to the
 * view's onBizError.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ProductSupplyPageCallback extends HttpObserver {

    final boolean silent;
    final boolean skipStat;
    final ProductSupplyPagePresenter presenter;

    ProductSupplyPageCallback(ProductSupplyPagePresenter presenter, BaseActivity activity,
                              boolean silent, boolean skipStat) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.skipStat = skipStat;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // A request flagged skipStat asked for no statistics. Such a request, like a silent one,
        // shows no loading indicator.
        if (!silent && !skipStat) presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();

        List<SupplyOrderItem> list = JsonUtils.toList(response.getData(), SupplyOrderItem.class);
        SummaryData summaryData = response.getStatistics();
        presenter.getView().hideLoading();

        // With skipStat set, the header asked for no statistics, so only the list is shown.
        if (skipStat) {
            presenter.getView().showItems(list);
        } else {
            presenter.getView().showItems(list, summaryData);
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
        presenter.getView().onBizError(response);
    }
}
