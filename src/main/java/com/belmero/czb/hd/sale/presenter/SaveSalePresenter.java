/*
 * Saves a Sale by turning it into JSON and sending that JSON to the Kd endpoint. The reply goes to
 * SaveSaleCallback along with the same Sale object, so the view is later given that instance.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.SalePhView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;

public class SaveSalePresenter extends ViewPresenter<SalePhView> {

    public SaveSalePresenter(SalePhView view, BaseActivity activity) {
        super(view, activity);
    }

    public void saveSale(final Sale sale) {
        final ApiClient client = ApiClient.createDefault();
        // The body is built once here, so changes made to sale after this call are not sent.
        final String json = JsonUtils.toJson(sale);
        // 无 id 时新建，有 id 时更新
        (sale.getId() == null ? client.postJson("https://backend.example/api/tenant/ph/kd", json) :
                client.putJson("https://backend.example/api/tenant/ph/kd", json)).subscribe(new SaveSaleCallback(this, activity, sale));
    }
}
