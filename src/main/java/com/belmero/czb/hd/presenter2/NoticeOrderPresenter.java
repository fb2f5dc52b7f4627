/*
 * Drives the notice-order edit view. updateNoticeOrder patches one order's state on the server.
 * ignoreTodayOrders reads today's locally stored orders and reports the first one and their count.
 * uploadOrders sends a batch of state updates as JSON, and on success TodayOrdersIgnoreCallback
 * marks today's local orders ignored.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.notice.dao.NoticeOrderDao;
import com.belmero.czb.hd.notice.view.NoticeOrderEditView;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.OrderStateUpdate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoticeOrderPresenter extends ViewPresenter<NoticeOrderEditView> {

	public NoticeOrderPresenter(NoticeOrderEditView view, BaseActivity activity) {
		super(view, activity);
	}

	public void updateNoticeOrder(String id, String state) {
		ApiClient.createDefault()
				.patchForm("https://api.example/api/tenant/notice-orders",
						new String[]{"id", "state"}, new String[]{id, state})
				.subscribe(new NoticeUpdateCallback(this, activity));
	}

	public void ignoreTodayOrders() {

		final Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so +1 gives the calendar month, and no field is
		// zero-padded. The two strings span the whole day from 00:00:00 to 23:59:59.
		final String todayStr = now.get(now.YEAR) + "-" + (now.get(now.MONTH) + 1) + "-" + now.get(now.DAY_OF_MONTH),
				s = todayStr + " 00:00:00", e = todayStr +  " 23:59:59";
		Date st = DateUtils.parse(s), et = DateUtils.parse(e);

		NoticeOrderDao dao = NoticeOrderDao.getInstance();
		// Both queries use the same bounds, so the first order and the count describe the same set
		// of local orders.
		final NoticeOrder order = dao.findFirstBetween(st, et);
		final long size = dao.countBetween(st, et);

		getView().onOrderQuantityChanged(order, size);
	}

	public void uploadOrders(List<OrderStateUpdate> list) {

		ApiClient.createDefault()
				.patchJson("https://api.example/api/tenant/notice-orders/mul", JsonUtils.toJson(list))
				.subscribe(new TodayOrdersIgnoreCallback(this, activity));
	}

}
