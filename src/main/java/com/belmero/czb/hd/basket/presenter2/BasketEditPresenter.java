/*
 * Sends two basket requests for a RecentSupplyActionView: a GET of one basket by code, and a
 * DELETE form that carries an id and a description. Each request hands its response to a callback
 * built with this presenter and its activity.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.RecentSupplyActionView;

public class BasketEditPresenter extends ViewPresenter<RecentSupplyActionView> {

    public BasketEditPresenter(RecentSupplyActionView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The code is appended to the baskets URL as a path value, and the header asks the server to
     * include basket and pay data in the reply.
     */
    public void createBasket(String code){
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items","basket,pay"))
                .getPath("https://api.example/api/tenant/supply/baskets", code)
                .subscribe(new SupplyDetailCallback(this, activity));
    }

    /**
     * Sends the supply's id and the new description as DELETE form fields; the callback also
     * receives both so it can apply them after success.
     */
    public void updateBasketDescription(SupplyOrder supply, String description) {
        ApiClient.createDefault().deleteForm("https://api.example/api/tenant/supply/baskets",
                new String[]{"id","description"},
                new String[]{supply.getId(),description})
                .subscribe(new SupplyRejectCallback(this, activity, supply, description));
    }
}
