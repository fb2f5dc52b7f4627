/*
 * Completes updateOrderState in OrderStatePresenter. Once the server accepts the new state, it is
 * copied onto the local NoticeOrder and the view is told through onOrderChecked. Network errors
 * become alerts, and business errors go to the view's onBizError.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.order.bean.NoticeOrder;

class OrderStateCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final OrderStatePresenter presenter;
	final NoticeOrder order;
	/**
	 * The state that was sent. It is applied to the order only after success, so a failed request
	 * leaves the order unchanged.
	 */
	final int state;
	/**
	 * Passed unchanged to onOrderChecked.
	 */
	final boolean notify;

	// ---------------------------------------------------- 构造方法

	OrderStateCallback(OrderStatePresenter presenter,
					   BaseActivity activity,
					   NoticeOrder order,
					   int state,
					   boolean notify) {

		super(activity);
		this.presenter = presenter;
		this.order = order;
		this.state = state;
		this.notify = notify;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {
		presenter.getView().hideLoading();
		// Set before the view is notified, so onOrderChecked sees the new state.
		order.setState(state);
		presenter.getView().onOrderChecked(order, notify);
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
