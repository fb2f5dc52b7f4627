/*
 * Issues the basket type search and passes the reply to BasketTypeListCallback.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.shared.callback.BasketTypesListener;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

/**
 * 筐类型列表加载Presenter
 */
public class BasketTypeListPresenter extends ViewPresenter<BasketTypesListener> {

    public BasketTypeListPresenter(BasketTypesListener view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 搜索筐类型
     * @param keyword 关键词
     * @param usable 启用标志
     * @param silent 是否不显示加载框
     */
    public void queryBasketTypes(String keyword, boolean usable, boolean silent) {
        // usable is sent under enableFlag as the text "true" or "false". pageSize is fixed at 1000
        // and no page index is sent. The keyword goes out as kw unchanged.
        ApiClient.createDefault()
                .getWithParams("https://server.example/api/tenant/basket-type",
                        new String[]{"enableFlag", "pageSize", "kw"},
                        new String[]{String.valueOf(usable), "1000", keyword})
                .subscribe(new BasketTypeListCallback(this, activity, silent));
    }
}
