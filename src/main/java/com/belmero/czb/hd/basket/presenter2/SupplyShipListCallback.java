/*
 * Handles the response of the paged vehicle list request from SupplyShipListPresenter. Each parsed
 * SupplyShip is stamped with the enableFlag used in the query. For a load-more page the view
 * receives only the rows; for a fresh list it receives the rows plus a SummaryData holding the
 * total record count. Transport errors go to onMessage and business errors to onBizError.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SupplyShipListCallback extends HttpObserver {

    final boolean loadMore;
    final boolean silent;
    final boolean enableFlag;
    final SupplyShipListPresenter presenter;

    SupplyShipListCallback(SupplyShipListPresenter presenter, BaseActivity activity,
                           boolean silent, boolean loadMore, boolean enableFlag) {
        super(activity);

        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
        this.enableFlag = enableFlag;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // Silent refreshes and load-more pages show no loading indicator.
        if (!silent && !loadMore) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        List<SupplyShip> list = JsonUtils.toList(response.getData(), SupplyShip.class);
        // Every row takes the queried flag. For example, a list queried with enableFlag true marks
        // all its ships enabled.
        for (SupplyShip ship : list) {
            ship.setEnableFlag(enableFlag);
        }
        presenter.getView().hideLoading();

        if (loadMore) {
            presenter.getView().showCars(list);
        } else {
            // A new SummaryData is built here that carries only response.getTotal() as the record
            // count, for example 37 matching ships.
            SummaryData summary = new SummaryData();
            summary.setRecordCount(response.getTotal());
            presenter.getView().showCars(list, summary);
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
