/*
 * Requests one page of notice orders inside a date range, ten per page in descending order, and
 * leaves parsing and view updates to a NoticeOrderListCallback.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.notice.view.NoticeProductView;

public class NoticeOrderListPresenter extends ViewPresenter<NoticeProductView> {

	/**
	 * Running order number shared with NoticeOrderListCallback, which resets it on page 1 and
	 * increments it once per order.
	 */
	int position = 0;

	public NoticeOrderListPresenter(NoticeProductView view, BaseActivity activity) {
		super(view, activity);
	}

	public void loadOrderList(String startDate, String endDate, int page, boolean refresh) {
		// The stat header is "1" only for page 1, and the callback shows the summary statistics
		// for that page.
		ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", page == 1 ? "1" : "0"))
				.getWithParams("https://api.example/api/tenant/notice-orders/web",
						new String[]{"st", "et", "pageIndex", "pageSize", "sortType"},
						new String[]{DateUtils.startTime(startDate), DateUtils.endTime(endDate, true), String.valueOf(page), "10", "desc"})
				.subscribe(new NoticeOrderListCallback(this, activity, refresh, page));
	}
}
