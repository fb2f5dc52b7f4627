/*
 * Handles the response to saveOrder in WechatBindPresenter, which sends a WeChatUser as JSON.
 * Loading is shown at request start and hidden in every outcome, and errors become toast messages.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.WeChatUser;

class OrderSaveCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final WechatBindPresenter presenter;
	/**
	 * The object that was sent, kept so that success can report it; the response body is never
	 * read.
	 */
	final WeChatUser order;

	// ---------------------------------------------------- 构造方法

	OrderSaveCallback(WechatBindPresenter presenter, BaseActivity activity, WeChatUser order) {
		super(activity);

		this.presenter = presenter;
		this.order = order;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {
		presenter.getView().hideLoading();
		// The view receives the local object, so any change the server made to it does not appear
		// here.
		presenter.getView().onItemAdded(order);
	}

	@Override
	protected void onApiError(ApiException e) {
		presenter.getView().hideLoading();
		presenter.getView().showToastMessage(e.getMsg());
	}

	@Override
	protected void onBizError(ApiResponse response) {
		presenter.getView().hideLoading();
		presenter.getView().showToastMessage(response.getMessage());
	}

}
