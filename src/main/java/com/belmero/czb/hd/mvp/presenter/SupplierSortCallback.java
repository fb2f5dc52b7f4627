/*
 * Receives the response to loadSupplierPage and, like the search callback, turns the data into
 * Supplier objects, stores each one via SupplierDao and then refreshes the view. listOnly chooses
 * between showOrders and showOrdersWithResult, which also gets the response's statistics. silent
 * only suppresses the spinner.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class SupplierSortCallback extends HttpObserver {

    final SupplierListPresenter presenter;
    final boolean silent;
    final boolean listOnly;

    SupplierSortCallback(SupplierListPresenter presenter, BaseActivity activity, boolean silent, boolean listOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Either silent or listOnly keeps the spinner hidden, though every result handler below
        // still calls hideLoading.
        if (!silent && !listOnly) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        List<Supplier> orders = JsonUtils.toList(resp.getData(), Supplier.class);

        // Each row is written before hideLoading, so the view gets the list only after the local
        // store has it; an empty page writes nothing.
        for (Supplier supplier : orders) {
            SupplierDao.create().save(supplier);
        }
        presenter.getView().hideLoading();
        if (listOnly) {
            presenter.getView().showOrders(orders);
        } else {
            presenter.getView().showOrdersWithResult(orders, resp.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(resp);
    }
}
