/*
 * Submits a SupplyOrder and lets SupplySubmitCallback drive the SupplyRejectView through loading,
 * result and errors.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SupplyRejectView;
import com.belmero.czb.hd.basket.document.SupplyOrder;

public class SupplyPresenter extends ViewPresenter<SupplyRejectView> {

    public SupplyPresenter(SupplyRejectView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * The order is posted as JSON. The same instance goes to the callback, which later updates it
     * and shows it.
     */
    public void submitSupply(SupplyOrder supplyOrder) {
        ApiClient
                .createDefault()
                .postJson("https://service.example/api/tenant/supplies", JsonUtils.toJson(supplyOrder))
                .subscribe(new SupplySubmitCallback(this, activity, supplyOrder));
    }
}
