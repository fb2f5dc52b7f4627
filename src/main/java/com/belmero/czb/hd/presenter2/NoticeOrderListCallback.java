/*
 * Turns one page of notice orders from loadOrderList into rows for a multi-type list and hands
 * them to the presenter's view. Each order becomes a type 2 row, then one type 3 row per product
 * detail, then a type 5 row for the same order. The presenter's shared position counter numbers
 * orders across pages. Only page 1 also passes the response statistics to the view.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.notice.view.NoticeProductView;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;

import java.util.ArrayList;
import java.util.List;

class NoticeOrderListCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final NoticeOrderListPresenter presenter;
	final boolean refresh;
	final int page;

	// ---------------------------------------------------- 构造方法
	NoticeOrderListCallback(NoticeOrderListPresenter presenter, BaseActivity activity, boolean refresh, int page) {
		super(activity);

		this.presenter = presenter;
		this.refresh = refresh;
		this.page = page;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		// The loading indicator appears only for a first-page load that is not a refresh; later
		// pages and refreshes show none.
		if (!refresh && page == 1) presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {
		if (page == 1) {
			// Page 1 restarts numbering. For later pages the counter continues from the previous
			// call, so pages must arrive in order.
			presenter.position = 0;
		}
		List<MultiTypeItem> items = new ArrayList<>();
		List<NoticeOrder> orders = JsonUtils.toList(response.getData(), NoticeOrder.class);

		// 每个订单依次展开为：订单行、商品明细行、订单汇总行
		for (final NoticeOrder order : orders) {
			// Pre-increment gives 1-based numbers: if page one left position at 10, the first
			// order on page two gets 11.
			order.setPosition(++presenter.position);

			items.add(new MultiTypeItem(2, order));
			List<NoticeOrderDetail> list = order.getProductList();
			if (list != null && !list.isEmpty()) {
				int i = 0;
				for (NoticeOrderDetail od : list) {
					// Product numbers restart at 1 inside each order.
					od.setPosition(++i);
					items.add(new MultiTypeItem(3, od));
				}
			}

			items.add(new MultiTypeItem(5, order));
		}

		final SummaryData statistics = response.getStatistics();

		presenter.getView().hideLoading();
		// Page 0 or a negative page also falls into the summary branch, since only pages above 1
		// skip it.
		if (page > 1) {
			presenter.getView().showProductsAndOrders(items, orders);
		} else {
			presenter.getView().showProductsAndOrdersWithSummary(items, orders, statistics);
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
