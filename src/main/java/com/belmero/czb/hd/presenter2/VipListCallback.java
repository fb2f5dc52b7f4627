/*
 * Handles a VIP list response from loadVips by parsing the data into Vip objects. In search mode
 * the view gets just the list; otherwise it gets the list together with the response total.
 * Loading is shown only for a normal load that is neither a refresh nor a search, and both kinds
 * of error become toasts.
 */
package com.belmero.czb.hd.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.notice.view.NoticeVipView;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

class VipListCallback extends HttpObserver {

	// ---------------------------------------------------- 成员变量
	final VipListPresenter presenter;
	final boolean refresh;
	/**
	 * Must match the searchMode that was used to build the request, so the response is shown in
	 * the same mode.
	 */
	final boolean searchMode;

	// ---------------------------------------------------- 构造方法
	VipListCallback(VipListPresenter presenter,
					BaseActivity activity,
					boolean refresh,
					boolean searchMode) {

		super(activity);
		this.presenter = presenter;
		this.refresh = refresh;
		this.searchMode = searchMode;
	}

	// ---------------------------------------------------- 重写方法

	@Override
	protected void onRequestStart(Disposable d) {
		// Refreshes and searches run without the loading indicator, but hideLoading is still
		// called on every outcome.
		if (!refresh && !searchMode) presenter.getView().showLoading();
	}

	@Override
	protected void onBizSuccess(ApiResponse response) {

		final List<Vip> vips = JsonUtils.toList(response.getData(), Vip.class);

		presenter.getView().hideLoading();
		if (searchMode) {
			presenter.getView().showVips(vips);
		} else {
			// The response total is passed on only outside search mode.
			presenter.getView().showVipsWithTotal(vips, response.getTotal());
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
