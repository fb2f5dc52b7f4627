/*
 * Loads one supply order by id and rejects an order, both over the tenant supplies endpoint. The
 * results go to callback classes that drive the SupplyDetailView.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplyDetailView;
import com.belmero.czb.hd.network.ApiClient;

public class SupplyDetailPresenter extends ViewPresenter<SupplyDetailView> {

    public SupplyDetailPresenter(SupplyDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadSupply(String id) {
        ApiClient.createDefault()
                .getPath("https://server.example/api/tenant/supplies", id)
                .subscribe(new SupplyDetailCallback(this, activity));
    }

    /**
     * Sends the id and the reason as a DELETE form. The same supply object and description go to
     * the callback, which updates that object in place on success.
     */
    public void rejectSupply(final SupplyOrder supply, final String description) {
        ApiClient.createDefault()
                .deleteForm("https://server.example/api/tenant/supplies", new String[]{"id", "description"},
                        new String[]{String.valueOf(supply.getId()), description})
                .subscribe(new SupplyRejectCallback(this, activity, supply, description));
    }
}
