/*
 * Handles the reply to linking a WeChat user to an employee. When the reply map holds an id, it is
 * stored on the WeChatUser as its employee-WeChat relation id, and then the view shows the updated
 * entry. Both kinds of error hide loading and show a toast.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.WeChatUser;

import io.reactivex.disposables.Disposable;

import java.util.Map;

class WechatBindCallback extends HttpObserver {
    final WechatRelationPresenter presenter;
    final WeChatUser wechatRelation;

    WechatBindCallback(WechatRelationPresenter presenter, BaseActivity activity, WeChatUser wechatRelation) {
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
        // The payload is cast to a Map without checks, and the id value is cast to String, so it
        // has to arrive as text. If the key is absent, the object keeps its previous relation id.
        Map<String, Object> data = (Map) res.getData();
        if (data.containsKey("id")) {
            String relationId = (String) data.get("id");
            this.wechatRelation.setEmployeeWechatId(relationId);
        }

        this.presenter.getView().hideLoading();
        // showOrder receives the same object the presenter passed in, now carrying the relation id
        // that updateWechatRelation sends later.
        this.presenter.getView().showOrder(this.wechatRelation);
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
