/*
 * Consumes the paged dg list requested by DgWechatRepository.loadOrders and turns the data into
 * WeChatUser objects for the view. Page 1 replaces the list and carries the server statistics,
 * while later pages are appended. The spinner is shown only for a non-silent first page, but
 * hideLoading is called on every outcome.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

class OrderListCallback extends HttpObserver {
    final DgWechatRepository presenter;
    final boolean silent;
    final int pageIndex;

    OrderListCallback(DgWechatRepository repo, BaseActivity context,
                      boolean silent, int pageIndex) {
        super(context);
        this.presenter = repo;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        // A silent load, or any page after the first, skips the spinner; for example, silent false
        // with pageIndex 2 shows none.
        if (!silent && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        List<WeChatUser> res = JsonUtils.toList(apiResponse.getData(), WeChatUser.class);
        presenter.getView().hideLoading();

        // Statistics belong only to page 1, because loadOrders sends the count header only then.
        // Later pages go through showOrders without them.
        if (pageIndex > 1)
            presenter.getView().showOrders(res);
        else
            presenter.getView().showOrdersWithResult(res, apiResponse.getStatistics());
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(apiResponse);
    }
}
