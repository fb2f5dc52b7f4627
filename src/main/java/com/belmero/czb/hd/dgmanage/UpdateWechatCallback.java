/*
 * Handles the PATCH sent by DgWechatRepository.updateWechat to change which WeChat user a dg link
 * points to. On success, the returned "id", when present, is written into the WeChatUser given at
 * construction, and that same object is then passed to the view's removeOrder. Errors hide the
 * spinner and show the message as a toast.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.Map;

class UpdateWechatCallback extends HttpObserver {
    final DgWechatRepository presenter;
    final WeChatUser order;

    UpdateWechatCallback(DgWechatRepository repo, BaseActivity context, WeChatUser order) {
        super(context);
        this.presenter = repo;
        this.order = order;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        Map<String, String> m = (Map) apiResponse.getData();
        // Without an "id" key, the user keeps the link id it was sent with.
        if (m.containsKey("id")) {
            String resource = m.get("id");
            order.setDgWechatId(resource);
        }
        presenter.getView().hideLoading();

        presenter.getView().removeOrder(order);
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
