/*
 * Issues one parameterless GET with default client settings and leaves every view update to
 * QrCodeCallback.
 */
package com.belmero.czb.hd.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.notice.view.NoticeMessageView;

public class QrCodePresenter extends ViewPresenter<NoticeMessageView> {

	public QrCodePresenter(NoticeMessageView view, BaseActivity activity) {
		super(view, activity);
	}

	public void loadQrCode() {
		ApiClient.createDefault()
				.get("https://api.example/api/tenant-wechat/wxa/wxacode")
				.subscribe(new QrCodeCallback(this));
	}
}
