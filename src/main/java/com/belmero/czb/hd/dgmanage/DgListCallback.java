/*
 * Receives the reply to DgListPresenter.loadData, parses the data into Dg objects and hands them
 * to the presenter's view. An appended page goes to showOrders alone. A fresh page goes to
 * showOrdersWithResult with a SummaryData whose record count is the response's total; the
 * presenter asks for that count header only on fresh loads. Errors hide the spinner and pass the
 * message or the response on to the view.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.dg.bean.Dg;

import java.util.List;

/**
 * One page of the guide list. Silent hides the spinner, and append adds rows instead of replacing
 * the list.
 */
class DgListCallback extends HttpObserver {
    final DgListPresenter presenter;
    final boolean silent;
    final boolean append;

    DgListCallback(DgListPresenter presenter, BaseActivity activity, boolean silent, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        // Silent refreshes and appended pages show no spinner, but hideLoading still runs on every
        // outcome.
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        List<Dg> resource = JsonUtils.toList(apiResponse.getData(), Dg.class);
        presenter.getView().hideLoading();

        if (append) {
            presenter.getView().showOrders(resource);
        } else {
            // A fresh list counts every guide that matches, not this page's size.
            SummaryData statistics = new SummaryData();
            statistics.setRecordCount(apiResponse.getTotal());
            presenter.getView().showOrdersWithResult(resource, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(apiResponse);
    }
}
