/*
 * Sends create, delete and update requests for a basket type, each paired with its own callback
 * that receives the same BasketType instance. Create and update serialize the whole object as JSON
 * and send it to the same URL, by POST and by PATCH. Delete sends only the id through deletePath.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.shared.callback.BasketTypeListener;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

/**
 * 筐类型Presenter
 */
public class BasketTypePresenter extends ViewPresenter<BasketTypeListener> {

    public BasketTypePresenter(BasketTypeListener view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 创建筐类型
     */
    public void createBasketType(BasketType basketType) {
        ApiClient.createDefault()
                .postJson("https://server.example/api/tenant/basket-type", JsonUtils.toJson(basketType))
                .subscribe(new BasketTypeCreateCallback(this, activity, basketType));
    }

    /**
     * 删除筐类型
     */
    public void deleteBasketType(BasketType basketType) {
        // basketType must be non-null, since getId() is called before the request is built. On
        // success the callback removes this same object from the cache.
        ApiClient.createDefault()
                .deletePath("https://server.example/api/tenant/basket-type", basketType.getId())
                .subscribe(new BasketTypeDeleteCallback(this, activity, basketType));
    }

    /**
     * 更新筐类型
     */
    public void updateBasketType(BasketType basketType) {
        // The update callback caches this local object rather than anything parsed from the reply,
        // so values the server changes on its side do not reach the cache.
        ApiClient.createDefault()
                .patchJson("https://server.example/api/tenant/basket-type", JsonUtils.toJson(basketType))
                .subscribe(new BasketTypeUpdateCallback(this, activity, basketType));
    }
}
