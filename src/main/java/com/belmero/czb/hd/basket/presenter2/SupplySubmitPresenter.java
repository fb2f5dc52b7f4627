/*
 * Submits a whole supply order as a JSON PUT to the tenant supplies endpoint. It passes the same
 * SupplyOrder object to SupplySubmitCallback, which updates that object from the response and
 * shows it in the SupplyErrorView.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.SupplyErrorView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

public class SupplySubmitPresenter extends ViewPresenter<SupplyErrorView> {

    public SupplySubmitPresenter(SupplyErrorView view, BaseActivity activity) {
        super(view, activity);
    }

    public void submitSupplies(SupplyOrder supply) {
        ApiClient.createDefault()
                .putJson("https://app.example/api/tenant/supplies", JsonUtils.toJson(supply))
                .subscribe(new SupplySubmitCallback(this, activity, supply));
    }
}
