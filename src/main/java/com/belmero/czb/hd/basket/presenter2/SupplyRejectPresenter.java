/*
 * Loads one supply by code and rejects a supply for a RecentSupplyDetailView, using
 * SupplyLoadCallback and SupplyDetailRejectCallback to update the view.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.RecentSupplyDetailView;

public class SupplyRejectPresenter extends ViewPresenter<RecentSupplyDetailView> {

    public SupplyRejectPresenter(RecentSupplyDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The code is appended to the supplies URL as a path value, and the header asks for product,
     * pay and basket data in the reply.
     */
    public void loadSupplies(String supplyCode) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items", "product,pay,basket"))
                .getPath("https://api.example/api/tenant/supplies", supplyCode)
                .subscribe(new SupplyLoadCallback(this, activity));
    }

    /**
     * The id is converted to text with String.valueOf and sent with the description as DELETE form
     * fields. The callback marks the passed supply rejected only after success.
     */
    public void rejectSupply(SupplyOrder supply, String description) {
        ApiClient.createDefault().deleteForm("https://api.example/api/tenant/supplies",
                new String[]{"id","description"},
                new String[]{String.valueOf(supply.getId()),description})
                .subscribe(new SupplyDetailRejectCallback(this, activity, supply,description));
    }

}
