/*
 * Drives the WeChat record view. One method lists records page by page; the others save a record,
 * bind it to a VIP, change that binding, and remove it. Each request gets its own callback from
 * this package, which reaches the view through this presenter's getView.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.notice.view.NoticeItemView;
import com.belmero.czb.hd.order.bean.WeChatUser;

public class WechatBindPresenter extends ViewPresenter<NoticeItemView> {

	public WechatBindPresenter(NoticeItemView view, BaseActivity activity) {
		super(view, activity);
	}

	public void loadWechatOrders(int page, String keyword, String state, String bindFlag, boolean refresh) {

		// Page 1 asks for statistics through the header, and WechatOrderListCallback passes them
		// on for that page; searchVip is fixed at "1".
		ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", page == 1 ? "1" : "0"))
				.getWithParams("https://api.example/api/tenant-wechat", new String[]{"pageSize", "pageIndex", "state", "bind", "keyword", "searchVip"},
						new String[]{"10", String.valueOf(page), state, bindFlag, keyword, "1"})
				.subscribe(new WechatOrderListCallback(this, activity, refresh, page));
	}

	/**
	 * The user is sent as JSON and also handed to OrderSaveCallback, which returns this same
	 * object to the view on success.
	 */
	public void saveOrder(final WeChatUser user) {
		ApiClient.createDefault()
			.patchJson("https://api.example/api/tenant-wechat", JsonUtils.toJson(user))
			.subscribe(new OrderSaveCallback(this, activity, user));
	}

	/**
	 * Creates a binding from a WeChat id and a VIP id; the record the server returns reaches the
	 * view through onItemUpdated.
	 */
	public void bindVip(final String id, final String vipId) {
		ApiClient.createDefault()
				.postForm("https://api.example/api/tenant/r-vip-wechats",
						new String[]{"wechatId", "vipId"}, new String[]{ id, vipId })
				.subscribe(new OrderDetailCallback(this, activity));
	}

	/**
	 * pKey identifies the existing binding; on success the callback passes the server's record to
	 * onItemRemoved.
	 */
	public void updateBinding(String pKey, String vipId, String wechatId) {
		ApiClient.createDefault()
				.patchForm("https://api.example/api/tenant/r-vip-wechats",
						new String[]{"id", "vipId", "wechatId"}, new String[]{ pKey, vipId, wechatId })
				.subscribe(new OrderUpdateCallback(this, activity));
	}

	/**
	 * pKey identifies the binding to delete; on success the view receives onItemsEmpty.
	 */
	public void unbindVip(final String pKey) {
		ApiClient.createDefault()
				.deletePath("https://api.example/api/tenant/r-vip-wechats", pKey)
				.subscribe(new BindingDeleteCallback(this, activity));
	}
}
