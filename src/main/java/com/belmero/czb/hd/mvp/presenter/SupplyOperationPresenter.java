/*
 * Runs two operations on supply orders for a SupplyEditView. paySupply fetches one order's payment
 * records through PayListCallback. saveSupply sends an order as JSON in a DELETE request, and
 * RejectSupplyCallback then marks that order as rejected.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplyEditView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * 供货单操作（付款记录、拒收）
 * 
 */
public class SupplyOperationPresenter extends ViewPresenter<SupplyEditView> {

    public SupplyOperationPresenter(SupplyEditView view, BaseActivity activity) {
        super(view, activity);
    }
    
    public void paySupply(String pid, boolean silent) {
        // pid is concatenated into the path as given.
        ApiClient.createDefault()
                .get("https://service.example/api/tenant/supplies/" + pid + "/pay")
                .subscribe(new PayListCallback(this, activity, silent));
    }

    public void saveSupply(SupplyOrder supply) {
        // The same supply instance goes to the callback, which updates its child orders in place
        // when the request succeeds.
        ApiClient.createDefault()
                .deleteJson("https://service.example/api/tenant/supplies", JsonUtils.toJson(supply))
                    .subscribe(new RejectSupplyCallback(this, activity, supply));
    }
}
