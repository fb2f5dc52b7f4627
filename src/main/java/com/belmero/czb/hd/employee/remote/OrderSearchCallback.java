/*
 * Handles a search reply of WeChatUser entries for EmployeeSearchRequest. The view receives either
 * the bare list when loadAll is set, or the list with a SummaryData. Loading appears only for a
 * request that is neither silent nor loadAll, and both kinds of error end in a toast.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.callback.DgWeChatView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderSearchCallback extends HttpObserver {
    final EmployeeSearchRequest presenter;
    final boolean silent;
    final boolean loadAll;

    OrderSearchCallback(EmployeeSearchRequest presenter, BaseActivity activity, boolean silent, boolean loadAll) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadAll = loadAll;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (!this.silent && !this.loadAll) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        List<WeChatUser> relations = JsonUtils.toList(res.getData(), WeChatUser.class);
        SummaryData s = new SummaryData();
        // The record count is the number of entries in this reply, not a server total: 7 entries
        // give recordCount 7.
        s.setRecordCount((long) relations.size());
        this.presenter.getView().hideLoading();
        if (this.loadAll) {
            this.presenter.getView().showOrders(relations);
        } else {
            this.presenter.getView().showOrdersWithResult(relations, s);
        }

    }

    @Override
    protected void onApiError(ApiException ex) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(res.getMessage());
    }
}
