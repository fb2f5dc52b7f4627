/*
 * Queries basic VIP records ten at a time, filtered by keyword and enable flag, and lets
 * VipListCallback present them.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.notice.view.NoticeVipView;

public class VipListPresenter extends ViewPresenter<NoticeVipView> {

	public VipListPresenter(NoticeVipView view, BaseActivity activity) {
		super(view, activity);
	}

	public void loadVips(Integer page, boolean onlyEnable, String keyword, int withDefault,
						 boolean refresh, boolean searchMode) {

		// The px parameter carries the page only in search mode and is null otherwise, so page
		// must be non-null when searchMode is true. enableFlag and withDefault are sent as text,
		// e.g. "true" and "1".
		ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Wechat", "1"))
				.getWithParams("https://api.example/api/tenant/vips/basic", new String[]{"pageSize", "px", "kw", "enableFlag", "withDefault"},
						new String[]{"10", searchMode ? page.toString() : null, keyword, String.valueOf(onlyEnable), String.valueOf(withDefault)})
				.subscribe(new VipListCallback(this, activity, refresh, searchMode));
	}
}
