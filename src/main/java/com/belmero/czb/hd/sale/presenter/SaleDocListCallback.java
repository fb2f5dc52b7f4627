/*
 * Handles one page request for SaleDocListPresenter's list of sale documents. On success it parses
 * the data into Sale objects and asks the presenter to build list rows from them, starting at the
 * presenter's current offset. It then advances that offset by the number of sales received. The
 * offset and refresh flags, fixed per request, decide three things: whether a loading view is
 * shown, whether the offset is reset first, and which showStats overload receives the rows.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.SaleDocListView;

import java.util.ArrayList;
import java.util.List;

/**
 * sale list callback
 */
class SaleDocListCallback extends HttpObserver {
    final SaleDocListPresenter owner;
    /**
     * Both flags are fixed for the life of the request; the loading view is shown only when both
     * are false.
     */
    final boolean offset, refresh;

    SaleDocListCallback(SaleDocListPresenter owner, BaseActivity activity, boolean offset, boolean refresh) {
        super(activity);
        this.owner = owner;
        this.offset = offset;
        this.refresh = refresh;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!offset && !refresh) {
            owner.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Any non-refresh response restarts counting from zero. Example: with offset 20 and 10
        // sales, refresh false gives appendRows 0 and leaves offset at 10, while refresh true
        // gives appendRows 20 and leaves offset at 30.
        if (!refresh) owner.offset = 0;
        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        owner.appendRows(items, sales, owner.offset);
        owner.offset += sales.size();

        SummaryData statistics = response.getStatistics();

        owner.getView().hideLoading();
        // Refresh responses pass only the rows and sales; other responses also pass the summary
        // statistics read from the response.
        if (refresh) {
            owner.getView().showStats(items, sales);
        } else {
            owner.getView().showStats(items, sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.getView().hideLoading();
        owner.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().onBizSuccess(response);
    }
}
