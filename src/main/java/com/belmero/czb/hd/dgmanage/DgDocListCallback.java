/*
 * Receives the reply to DgDocPresenter.loadDocList and turns it into rows for the presenter's
 * DataListView. It shares the presenter's loadedCount with fillRows: a fresh load resets the
 * count, fillRows uses it as the numbering offset, and the count then grows by the page's size.
 * Errors hide the spinner and pass the message or the response on to the view.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of guide documents, turned into list rows. A fresh load restarts the numbering and
 * brings the server's statistics; an appended page brings none.
 */
class DgDocListCallback extends HttpObserver {
    final DgDocPresenter presenter;
    final boolean silent;
    final boolean append;

    DgDocListCallback(DgDocPresenter presenter, BaseActivity activity, boolean silent, boolean append) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Only a visible fresh load shows a spinner, but hideLoading still runs for every outcome.
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        if (!append) {
            // The count is reset before fillRows runs, so a fresh list numbers from 1 even after
            // earlier pages were loaded.
            presenter.loadedCount = 0;
        }
        List<MultiTypeItem> rows = new ArrayList<>();
        List<Sale> docs = JsonUtils.toList(response.getData(), Sale.class);
        presenter.fillRows(rows, docs, presenter.loadedCount);
        // For example, a first page of 10 leaves loadedCount at 10, so the next appended page's
        // headers are numbered 11 to 20.
        presenter.loadedCount += docs.size();
        presenter.getView().hideLoading();

        if (append) {
            presenter.getView().showStats(rows, docs);
        } else {
            presenter.getView().showStats(rows, docs, response.getStatistics());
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
