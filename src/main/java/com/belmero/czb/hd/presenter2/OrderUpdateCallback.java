/*
 * Handles the response to updateBinding in WechatBindPresenter, which changes the VIP bound to a
 * WeChat record. Loading spans the request, and network and business errors are shown as toasts
 * with their messages.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.order.bean.WeChatUser;

class OrderUpdateCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final WechatBindPresenter presenter;

	// ---------------------------------------------------- 构造方法

	OrderUpdateCallback(WechatBindPresenter presenter, BaseActivity activity) {
		super(activity);
		this.presenter = presenter;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {
		// The response data is parsed into the updated WeChatUser before hideLoading, and that
		// server record is what onItemRemoved receives.
		final WeChatUser user = JsonUtils.fromObject(response.getData(), WeChatUser.class);

		presenter.getView().hideLoading();
		presenter.getView().onItemRemoved(user);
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
