/*
 * Receives the tenant WeChat user list requested by WechatRepository.loadWechats and passes it to
 * the view as WeChatUser objects. A non-append load replaces the list with a locally built
 * SummaryData, while an append adds to it. The spinner appears only for a non-silent, non-append
 * load, and every outcome hides it.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

class WechatListCallback extends HttpObserver {
    final WechatRepository presenter;
    final boolean silent;
    final boolean append;

    WechatListCallback(WechatRepository repo, BaseActivity context, boolean silent, boolean append) {
        super(context);
        this.presenter = repo;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        List<WeChatUser> resource = JsonUtils.toList(apiResponse.getData(), WeChatUser.class);
        SummaryData statistics = new SummaryData();
        // The record count is the size of the returned page, not a server total: a page of 10
        // users gives 10, and an empty page gives 0.
        statistics.setRecordCount((long) resource.size());
        presenter.getView().hideLoading();

        if (append) {
            presenter.getView().showOrders(resource);
        } else {
            presenter.getView().showOrdersWithResult(resource, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResponse.getMessage());
    }
}
