/*
 * Receives a page of SzDocument records for the item list view and routes it by the two
 * construction flags. A loading indicator appears only when both flags are false, and it is hidden
 * before the list is shown. API errors go to onMessage, and business errors are passed whole to
 * the view's onBizSuccess.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sz.bean.SzDocument;

import io.reactivex.disposables.Disposable;

import java.util.List;

class QueryOrdersCallback extends HttpObserver {
    final SzItemListPresenter presenter;
    /**
     * SzItemListPresenter.queryOrders passes its loadFirstPage and loadAll here as showFirstPage
     * and showStatistics.
     */
    final boolean showFirstPage;
    final boolean showStatistics;

    QueryOrdersCallback(SzItemListPresenter szItemListPresenter, BaseActivity activity, boolean showFirstPage, boolean showStatistics) {
        super(activity);
        this.presenter = szItemListPresenter;
        this.showFirstPage = showFirstPage;
        this.showStatistics = showStatistics;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!this.showFirstPage && !this.showStatistics) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SzDocument> list = JsonUtils.toList(response.getData(), SzDocument.class);
        SummaryData stats = response.getStatistics();
        this.presenter.getView().hideLoading();
        // With showStatistics false, the response statistics are shown alongside the list. With it
        // true, they are read but only the list reaches showOrders.
        if (this.showStatistics) {
            this.presenter.getView().showOrders(list);
        } else {
            this.presenter.getView().showOrdersWithResult(list, stats);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
