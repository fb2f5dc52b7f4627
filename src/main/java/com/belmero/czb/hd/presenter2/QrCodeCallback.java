/*
 * Receives the result of loadQrCode in QrCodePresenter and shows loading while it runs. On success
 * the response data is handed to the view as text through showMessage; errors are shown as toasts.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class QrCodeCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final QrCodePresenter presenter;

	// ---------------------------------------------------- 构造方法
	QrCodeCallback(QrCodePresenter presenter) {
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
		// String.valueOf turns a null data field into the text "null" instead of throwing.
		presenter.getView().showMessage(String.valueOf(response.getData()));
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
