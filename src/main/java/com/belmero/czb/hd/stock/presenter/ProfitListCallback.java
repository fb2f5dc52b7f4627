/*
 * Handles a page of profit records from ProfitListPresenter. The first page goes to the
 * SaleListView's showOrdersWithResult with the response statistics, and later pages go to
 * showOrders alone. Errors hide the loading indicator and show their message as a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;
import com.belmero.czb.hd.listing.view.SaleListView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class ProfitListCallback extends HttpObserver {
    final ProfitListPresenter presenter;
    final boolean showLoading;
    /**
     * Page number where 1 marks the first page; the presenter asks for statistics only on that
     * page, which is why only page 1 shows them.
     */
    final int pageIndex;

    ProfitListCallback(ProfitListPresenter presenter, BaseActivity a, boolean showLoading, int pageIndex) {
        super(a);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        // Only the first page, and only when showLoading is false, shows the indicator.
        if (! showLoading && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        List<ProfitRecord> profitRecord = JsonUtils.toList(data.getData(), ProfitRecord.class);
        presenter.getView().hideLoading();
        if (pageIndex > 1) {
            ((SaleListView) presenter.getView()).showOrders(profitRecord);
        } else {
            ((SaleListView) presenter.getView()).showOrdersWithResult(profitRecord, data.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException err) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(err.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse data) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(data.getMessage());
    }
}
