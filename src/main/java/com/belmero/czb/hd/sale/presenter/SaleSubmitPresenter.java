/*
 * Sends a Sale as JSON in a PUT to the sales endpoint. A SaleSubmitCallback that holds the same
 * Sale handles the reply and hands it to the SaleReturnCallback view.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SaleReturnCallback;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * 商品销售实现
 */

public class SaleSubmitPresenter extends ViewPresenter<SaleReturnCallback> {

    public SaleSubmitPresenter(SaleReturnCallback view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 销售
     *
     * @param sale 销售单
     */
    public void submitSale(Sale sale) {
        ApiClient.createDefault()
                .putJson("https://api.example/api/tenant/sales", JsonUtils.toJson(sale))
                .subscribe(new SaleSubmitCallback(this, activity, sale));
    }
}
