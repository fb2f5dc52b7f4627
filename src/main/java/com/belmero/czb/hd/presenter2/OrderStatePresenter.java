/*
 * Sends a form PATCH with an order's id and new numeric state, and lets OrderStateCallback update
 * the local order and the view once it succeeds.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.notice.view.NoticeOrderFlagView;
import com.belmero.czb.hd.order.bean.NoticeOrder;

public class OrderStatePresenter extends ViewPresenter<NoticeOrderFlagView> {

	public OrderStatePresenter(NoticeOrderFlagView view, BaseActivity activity) {
		super(view, activity);
	}

	/**
	 * order must be non-null because its id is read here; state is sent as its decimal string,
	 * e.g. 3 becomes "3".
	 */
	public void updateOrderState(final NoticeOrder order, final int state, boolean notify) {
		ApiClient.createDefault()
				.patchForm("https://api.example/api/tenant/notice-orders",
						new String[]{ "id", "state" }, new String[]{ order.getId(), String.valueOf(state) })
				.subscribe(new OrderStateCallback(this, activity, order, state, notify));
	}

}
