/*
 * Sends basket requests for a sale view. payBasket fetches one basket by id, with a header listing
 * the basket and pay items. rejectSale deletes a basket through a form that carries its id and the
 * reason. Each response is handled by its own callback, and that callback reports to the
 * SaleListener.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.shared.callback.SaleListener;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.Map;

public class BasketPresenter extends ViewPresenter<SaleListener> {

    public BasketPresenter(SaleListener saleListener, BaseActivity activity) {
        super(saleListener, activity);
    }

    public void payBasket(String id) {
        // The header value "basket,pay" names both items the server should include in the
        // response.
        Map<String, String> headers = ParamMapBuilder.singleMap("Lcyg-Request-Items", "basket,pay");

        ApiClient.createWithHeaders(headers)
                .getPath("https://server.example/api/tenant/baskets", id)
                .subscribe(new BasketRequestCallback(this, activity));
    }

    public void rejectSale(Sale sale, String rejectReason) {
        ApiClient.createDefault()
                .deleteForm("https://server.example/api/tenant/baskets", new String[]{"id", "description"}, new String[]{sale.getId(), rejectReason})
                .subscribe(new RejectBasketCallback(this, activity, sale, rejectReason));
    }
}
