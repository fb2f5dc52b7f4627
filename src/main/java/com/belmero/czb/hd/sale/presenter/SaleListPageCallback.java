/*
 * Handles one page of the sale list and updates the view. It turns the returned sales into
 * numbered rows through SaleListPresenter.fillRows and keeps the presenter's loadedCount in step.
 * Page 1 starts a fresh list: the count resets to zero, loading may be shown, and the statistics
 * are shown with the rows. Later pages add on to the count without statistics.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class SaleListPageCallback extends HttpObserver {

    final SaleListPresenter presenter;
    final int pageIndex;
    final boolean silent;

    SaleListPageCallback(SaleListPresenter presenter, BaseActivity activity, boolean silent, int pageIndex) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Only the first page of a non-silent load shows loading, so scrolling to later pages does
        // not.
        if (! silent && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        if (pageIndex == 1) {
            // 第一页表示重新查询
            presenter.loadedCount = 0;
        }

        final List<MultiTypeItem> rows = new ArrayList<>();
        final List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        // Rows are numbered from loadedCount + 1, so the reset must come before this call and the
        // increase after it. For example, page 2 after 10 loaded sales gets positions 11 to 20 and
        // leaves the count at 20.
        presenter.fillRows(rows, sales, presenter.loadedCount);

        // 自增已加载记录数
        presenter.loadedCount += sales.size();
        final SummaryData smData = response.getStatistics();
        presenter.getView().hideLoading();

        // The presenter sends the stat header "1" only for page 1, so statistics are passed only
        // then.
        if (pageIndex > 1) {
            presenter.getView().showStats(rows, sales);
        } else {
            presenter.getView().showStats(rows, sales, smData);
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
