/*
 * Receives the basket type search result, stores each returned type in BasketTypeDao, and shows
 * the list with a summary whose only filled value is the record count. silent suppresses just the
 * loading indicator. hideLoading is called on every outcome.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;

import java.util.List;

import io.reactivex.disposables.Disposable;

class BasketTypeListCallback extends HttpObserver {
    final BasketTypeListPresenter presenter;
    final boolean silent;

    BasketTypeListCallback(BasketTypeListPresenter presenter, BaseActivity activity, boolean silent) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (! silent)
            presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        Object data = resp.getData();
        List<BasketType> types = JsonUtils.toList(data, BasketType.class);

        // Types are saved one by one in list order before the view is told, so the cache already
        // holds them when showOrdersWithResult runs.
        for (BasketType type : types) {
            BasketTypeDao.getInstance().save(type);
        }

        SummaryData statistics = new SummaryData();
        // The count is the size of this reply's list, not a server total. Three parsed types give
        // a record count of 3, and an empty list gives 0.
        statistics.setRecordCount((long) types.size());

        presenter.getView().hideLoading();
        presenter.getView().showOrdersWithResult(types, statistics);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
