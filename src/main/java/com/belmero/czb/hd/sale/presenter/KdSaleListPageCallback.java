/*
 * Handles one page of the Kd sale list and updates the view. It turns the returned sales into
 * numbered rows through the presenter's fillRows and keeps the presenter's loadedCount in step.
 * With unpackMode off, each reply starts a fresh list: the count restarts at zero and the
 * statistics are shown with the rows. With unpackMode on, the count keeps growing and no
 * statistics are passed.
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

class KdSaleListPageCallback extends HttpObserver {

    final KdSaleListPresenter presenter;
    final boolean unpackMode;
    final boolean silent;

    KdSaleListPageCallback(KdSaleListPresenter presenter, BaseActivity activity, boolean silent, boolean unpackMode) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.unpackMode = unpackMode;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Loading appears only for a request that is neither silent nor in unpackMode, yet
        // hideLoading is called on every outcome.
        if (! silent && ! unpackMode) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        if (! unpackMode) {
            // 非 unpackMode 时重置已加载记录数
            presenter.loadedCount = 0;
        }

        final List<MultiTypeItem> rows = new ArrayList<>();
        final List<Sale> allKds = JsonUtils.toList(response.getData(), Sale.class);
        // Rows are numbered from loadedCount + 1, so the reset must happen before this call and
        // the increase after it. For example, with 10 already loaded, a page of 3 sales gets
        // positions 11 to 13 and leaves the count at 13.
        presenter.fillRows(rows, allKds, presenter.loadedCount);

        // 自增已加载记录数
        presenter.loadedCount += allKds.size();
        final SummaryData smData = response.getStatistics();
        presenter.getView().hideLoading();

        // In unpackMode the request sets the stat header to "0", so only the rows and sales are
        // passed on.
        if (unpackMode) {
            presenter.getView().showStats(rows, allKds);
        } else {
            presenter.getView().showStats(rows, allKds, smData);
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
