/*
 * Sends a sale to the server as a JSON POST and leaves every outcome to a SaleSubmitCallback that
 * drives the PayView.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;

public class SalePresenter extends ViewPresenter<PayView> {

    public SalePresenter(PayView view, BaseActivity activity) {
        super(view, activity);
    }

    public void submitSale(Sale sale) {
        ApiClient client = ApiClient.createDefault();
        // The callback gets this same Sale object, so the caller's instance is the one that
        // changes on success.
        client.postJson("https://backend.example/api/tenant/sales", JsonUtils.toJson(sale))
                .subscribe(new SaleSubmitCallback(this,activity,sale));

    }
}
