/*
 * Turns a page of Sale records into MultiTypeItem rows for SaleDocListView through
 * SaleOptListPresenter.fillItems. The presenter's position field is a running row count shared
 * across calls: a full query resets it to zero, and a summaryOnly query keeps counting from where
 * the last page ended. summaryOnly also hides the loading indicator and picks the showStats
 * overload without statistics.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class SaleListCallback extends HttpObserver {
    final SaleOptListPresenter presenter;
    final boolean silent;
    final boolean summaryOnly;

    SaleListCallback(SaleOptListPresenter presenter, BaseActivity activity, boolean silent, boolean summaryOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.summaryOnly = summaryOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!this.silent && !this.summaryOnly) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        if (!this.summaryOnly) {
            // The reset must happen before fillItems receives the position. For example, a full
            // query with 10 sales leaves position at 10, and a following summaryOnly page of 10
            // passes 10 to fillItems and leaves position at 20.
            this.presenter.position = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        presenter.fillItems(items, sales, this.presenter.position);
        this.presenter.position += sales.size();
        SummaryData statistics = response.getStatistics();

        this.presenter.getView().hideLoading();
        if (this.summaryOnly) {
            this.presenter.getView().showStats(items, sales);
        } else {
            this.presenter.getView().showStats(items, sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
