/*
 * Delivers one page of grouped SzSummary records to the record list view. The two flags set at
 * construction decide both whether a loading indicator appears and which view method receives the
 * page. Errors hide loading; API errors go to onMessage, and business errors go to the view's
 * onBizSuccess with the raw response.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sz.bean.SzSummary;

import io.reactivex.disposables.Disposable;

import java.util.List;

class QueryGroupsCallback extends HttpObserver {
    final SzRecordListPresenter presenter;
    final boolean showFirstPage;
    final boolean showStatistics;

    QueryGroupsCallback(SzRecordListPresenter szRecordListPresenter, BaseActivity activity, boolean showFirstPage, boolean showStatistics) {
        super(activity);
        this.presenter = szRecordListPresenter;
        this.showFirstPage = showFirstPage;
        this.showStatistics = showStatistics;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Loading shows only when both flags are false; with showFirstPage or showStatistics true,
        // the request runs without it.
        if (!this.showFirstPage && !this.showStatistics) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SzSummary> list = JsonUtils.toList(response.getData(), SzSummary.class);
        // When showStatistics is false, the response's statistics go with the list to
        // showOrdersWithResult. When it is true, only the list goes to showOrders. Loading is
        // hidden after either call.
        if (!this.showStatistics) {
            this.presenter.getView().showOrdersWithResult(list, response.getStatistics());
        } else {
            this.presenter.getView().showOrders(list);
        }
        this.presenter.getView().hideLoading();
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
