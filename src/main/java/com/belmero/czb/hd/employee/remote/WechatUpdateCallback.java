/*
 * Handles the reply to changing which WeChat user an employee link points to. An id in the reply
 * map is written to the WeChatUser as its relation id, and then the entry is handed to the view's
 * removeOrder. Both kinds of error end in a toast.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.WeChatUser;

import io.reactivex.disposables.Disposable;

import java.util.Map;

class WechatUpdateCallback extends HttpObserver {
    final WechatRelationPresenter presenter;
    final WeChatUser wechatRelation;

    WechatUpdateCallback(WechatRelationPresenter presenter, BaseActivity activity, WeChatUser wechatRelation) {
        super(activity);
        this.presenter = presenter;
        this.wechatRelation = wechatRelation;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // The payload is cast to a Map without checks, and the id must arrive as text. If the key
        // is absent, the object keeps the relation id it was sent with.
        Map<String, Object> data = (Map) res.getData();
        if (data.containsKey("id")) {
            String oldId = (String) data.get("id");
            this.wechatRelation.setEmployeeWechatId(oldId);
        }

        this.presenter.getView().hideLoading();
        // The bind reply calls showOrder, but success here calls removeOrder with the same updated
        // object.
        this.presenter.getView().removeOrder(this.wechatRelation);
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
