/*
 * Handles the result of the request that unbindVip in WechatBindPresenter sends to delete a VIP
 * binding. The presenter's view shows a loading indicator while the request runs. On business
 * success the indicator is hidden and the view is told through onItemsEmpty. On a network-level
 * ApiException or a business error the indicator is hidden and the error text is shown as a toast.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class BindingDeleteCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final WechatBindPresenter presenter;

	// ---------------------------------------------------- 构造方法

	BindingDeleteCallback(WechatBindPresenter presenter, BaseActivity activity) {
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
		presenter.getView().hideLoading();
		presenter.getView().onItemsEmpty();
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
