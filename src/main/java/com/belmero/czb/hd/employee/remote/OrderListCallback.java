/*
 * Handles a page of WeChatUser entries requested by WechatRelationPresenter.loadWechatEmployees.
 * The first page goes to the view with res.getStatistics(), and later pages go alone so they can
 * be added. Both kinds of error end in a toast with the message.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.view.OrderView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class OrderListCallback extends HttpObserver {
    final WechatRelationPresenter presenter;
    final boolean silent;
    final int pageIndex;

    OrderListCallback(WechatRelationPresenter presenter, BaseActivity activity, boolean silent, int pageIndex) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Only a first page that is not silent shows loading, while every outcome still calls
        // hideLoading.
        if (!this.silent && this.pageIndex == 1) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        List<WeChatUser> weChatUsers = JsonUtils.toList(res.getData(), WeChatUser.class);
        this.presenter.getView().hideLoading();
        if (this.pageIndex > 1) {
            this.presenter.getView().showOrders(weChatUsers);
        } else {
            // Here the summary is whatever getStatistics returns, not a count built from getTotal
            // as in the log and shift callbacks.
            this.presenter.getView().showOrdersWithResult(weChatUsers, res.getStatistics());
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
