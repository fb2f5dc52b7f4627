/*
 * Sends the sale view's two server calls: submitting a sale serialized as JSON, and fetching the
 * payment list for an id. Each callback receives either the original sale or the silent flag, so
 * the reply can be matched to its request.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SaleView;

public class SaleRequest extends ViewPresenter<SaleView> {

    public SaleRequest(SaleView saleView, BaseActivity activity) {
        super(saleView, activity);
    }

    /**
     * The whole sale is serialized, including its child list, which SaveSaleCallback later
     * updates.
     */
    public void saveSale(Sale sale) {
        ApiClient.createDefault().deleteJson("https://api.shop.example/api/tenant/sales", JsonUtils.toJson(sale))
            .subscribe(new SaveSaleCallback(this,activity,sale));
    }

    public void paySale(String factoryId, boolean silent) {
        ApiClient.createDefault().get("https://api.shop.example/api/tenant/sales/" + factoryId + "/pay")
            .subscribe(new SalePayCallback(this,activity, silent));
    }

}
