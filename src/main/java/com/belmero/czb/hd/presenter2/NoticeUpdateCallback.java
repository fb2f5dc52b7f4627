/*
 * Handles the response to updateNoticeOrder. A loading indicator covers the request, and success
 * tells the view the order was saved. A network-level ApiException is shown as an alert. A
 * business error hands the whole response to the view's onBizError, so the view decides how to
 * present it.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class NoticeUpdateCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final NoticeOrderPresenter presenter;

	// ---------------------------------------------------- 构造方法

	NoticeUpdateCallback(NoticeOrderPresenter presenter, BaseActivity activity) {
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
		presenter.getView().onOrderSaved();
	}

	@Override
	protected void onApiError(ApiException e) {
		presenter.getView().hideLoading();
		presenter.getView().showAlert(e.getMsg());
	}

	@Override
	protected void onBizError(ApiResponse response) {
		presenter.getView().hideLoading();
		presenter.getView().onBizError(response);
	}

}
