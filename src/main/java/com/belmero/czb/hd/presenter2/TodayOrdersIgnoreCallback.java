/*
 * Completes uploadOrders in NoticeOrderPresenter. After the server accepts the batch of state
 * updates, each order stored locally with a time inside today is set to the ignored status and
 * saved back through NoticeOrderDao. The view is then told through onOrderDeleted. Local data
 * changes only on success; error paths leave it untouched.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.notice.dao.NoticeOrderDao;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class TodayOrdersIgnoreCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final NoticeOrderPresenter presenter;

	// ---------------------------------------------------- 构造方法

	TodayOrdersIgnoreCallback(NoticeOrderPresenter presenter, BaseActivity activity) {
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

		final Calendar now = Calendar.getInstance();
		// These are the same whole-day bounds as in ignoreTodayOrders, but they are recomputed
		// when the response arrives, so a response received after midnight covers the new day.
		final String todayStr = now.get(now.YEAR) + "-" + (now.get(now.MONTH) + 1) + "-" + now.get(now.DAY_OF_MONTH),
				s = todayStr + " 00:00:00", e = todayStr +  " 23:59:59";
		Date st = DateUtils.parse(s), et = DateUtils.parse(e);

		// 本地的今日订单全部标记为已忽略
		final NoticeOrderDao dao = NoticeOrderDao.getInstance();
		List<NoticeOrder> orders = dao.findBetween(st, et);

		// A null or empty result skips the loop and still reaches the view callbacks below.
		if (orders != null && !orders.isEmpty()) {
			for (NoticeOrder o : orders) {
				o.setState(NoticeOrderStatus.IGNORED.getCode());
				// Each order is saved on its own, so if a save throws partway through, the orders
				// before it stay marked.
				dao.save(o);
			}
		}

		presenter.getView().hideLoading();
		presenter.getView().onOrderDeleted();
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
