/*
 * Handles a page of SzType results for the type list. Every returned type is written to the local
 * SzTypeDao cache, and then the page goes to the view. A loading indicator appears only when
 * showFirstPage and showDetails are both false. API errors go to onMessage, and business errors go
 * to the view's onBizSuccess with the response.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sztype.cache.SzTypeDao;

import io.reactivex.disposables.Disposable;

import java.util.List;

class QueryTypesCallback extends HttpObserver {
    final SzTypeListPresenter presenter;
    final boolean showFirstPage;
    final boolean showDetails;

    QueryTypesCallback(SzTypeListPresenter szTypeListPresenter, BaseActivity activity, boolean showFirstPage, boolean showDetails) {
        super(activity);
        this.presenter = szTypeListPresenter;
        this.showFirstPage = showFirstPage;
        this.showDetails = showDetails;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!this.showFirstPage && !this.showDetails) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SzType> list = JsonUtils.toList(response.getData(), SzType.class);
        // Items are saved one at a time, so the cache gains or overwrites one record per returned
        // type, matched by id, before the view sees the list.
        for (SzType dto : list) {
            SzTypeDao.getInstance().save(dto);
        }
        this.presenter.getView().hideLoading();
        if (this.showDetails) {
            this.presenter.getView().showOrders(list);
        } else {
            // Without showDetails, the view gets a count: response.getTotal() is copied into a
            // fresh SummaryData. The presenter always sends the Lcyg-Query-Count header for this
            // request.
            SummaryData stats = new SummaryData();
            stats.setRecordCount(response.getTotal());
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
