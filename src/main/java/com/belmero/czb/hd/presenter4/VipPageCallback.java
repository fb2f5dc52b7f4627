/*
 * Turns a member-list response into Vip objects and sends them to the view. The loading dialog
 * opens only for a fresh, non-silent load, and every outcome closes it.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * One page of members for VipListRequest. A load-more page (query) is appended; any other page
 * replaces the list and carries the statistics, which only that request asks for.
 */
class VipPageCallback extends HttpObserver {

    final VipListRequest presenter;
    final boolean silent;
    final boolean query;

    VipPageCallback(VipListRequest presenter, BaseActivity activity, boolean silent, boolean query) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.query = query;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // A query page or a silent request opens no dialog, yet every later path still calls
        // hideLoading.
        if (!silent && !query) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Vip> vips = JsonUtils.toList(response.getData(), Vip.class);
        presenter.getView().hideLoading();
        if (query) {
            presenter.getView().showOrders(vips);
        } else {
            presenter.getView().showOrdersWithResult(vips, response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Both failure paths close the dialog first. A transport error shows only its message,
        // while a business error hands the whole response to the view.
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
