/*
 * Handles one page of WeChat records from loadWechatOrders by parsing the data into WeChatUser
 * objects. Page 1 results go to showOrdersWithResult together with the response statistics, and
 * later pages go to showOrders alone. Loading is shown only on a first page that is not a refresh,
 * and errors become toasts.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.notice.view.NoticeItemView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

class WechatOrderListCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final WechatBindPresenter presenter;
	final boolean refresh;
	final int page;

	// ---------------------------------------------------- 构造方法
	WechatOrderListCallback(WechatBindPresenter presenter, BaseActivity activity, boolean refresh, int page) {
		super(activity);

		this.presenter = presenter;
		this.refresh = refresh;
		this.page = page;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		// Refreshes and later pages load without the indicator, but hideLoading still runs on
		// every outcome.
		if (!refresh && page == 1) presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {

		final List<WeChatUser> orders = JsonUtils.toList(response.getData(), WeChatUser.class);

		presenter.getView().hideLoading();
		// Only pages above 1 skip the statistics, so page 0 or a negative page would also take the
		// second branch.
		if (page > 1) {
			presenter.getView().showOrders(orders);
		} else {
			presenter.getView().showOrdersWithResult(orders, response.getStatistics());
		}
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
