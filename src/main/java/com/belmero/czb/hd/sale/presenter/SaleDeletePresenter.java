/*
 * Sends the whole Sale as JSON in a PUT to the ph endpoint. A SaleDeleteCallback that holds the
 * same Sale handles the reply.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.ReviseResultView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * 销售单作废
 */

public class SaleDeletePresenter extends ViewPresenter<ReviseResultView> {

    public SaleDeletePresenter(ReviseResultView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 销售单作废
     *
     * @param sale 销售单
     */
    public void deleteSale(Sale sale) {
        // The Sale goes to the callback as well as being serialized, so the reply can be combined
        // with the object the caller already holds.
        ApiClient.createDefault()
                .putJson("https://api.example/api/tenant/ph", JsonUtils.toJson(sale))
                .subscribe(new SaleDeleteCallback(this, activity, sale));
    }
}
