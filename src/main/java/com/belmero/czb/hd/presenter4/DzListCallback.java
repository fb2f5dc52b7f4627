/*
 * Handles the reply to a sales "dz" list request made by DzListPresenter.loadDzPage. It parses the
 * response data into Sale objects and passes them to the presenter's view. The silent and listOnly
 * flags are fixed at construction. They decide whether loading is shown when the request starts
 * and which view method receives the list. Each outcome ends by hiding loading before anything
 * else reaches the view.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.VipShlsView;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

class DzListCallback extends HttpObserver {

    final DzListPresenter presenter;
    final boolean silent, listOnly;

    DzListCallback(DzListPresenter presenter, BaseActivity activity, boolean silent, boolean listOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Loading appears only when both flags are false, so silent=false with listOnly=true shows
        // nothing; hideLoading still runs on every outcome.
        if(!silent && !listOnly)
            presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);

        presenter.getView().hideLoading();

        // List-only mode hands over just the parsed sales, with no count or range context.
        if(listOnly){
            presenter.getView().showOrders(sales);
        }
        else{
            // In paged mode the server's total count, time range fields and extra data are copied
            // into a filter, so the view gets the page together with the query context it came
            // from.
            DateRangeFilter filter = new DateRangeFilter();
            filter.setRecordCount(response.getTotal());
            filter.setStartTime(response.getStartTime());
            filter.setEndTime(response.getEndTime());
            filter.setSt(response.getSt());
            filter.setEt(response.getEt());
            filter.setOthers(response.getOthers());
            presenter.getView().showOrdersWithResult(sales, filter);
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
