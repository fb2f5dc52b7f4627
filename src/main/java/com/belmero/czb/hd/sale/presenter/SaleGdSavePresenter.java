/*
 * Saves a sale to the gd endpoint as JSON. A sale without an id is sent by POST, and a sale with
 * an id is sent by PUT. SaleGdSaveCallback then updates the view from the reply.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.view.SaleGdView;

/**
 *   保存销售单.
 */
public class SaleGdSavePresenter extends ViewPresenter<SaleGdView> {

    public SaleGdSavePresenter(SaleGdView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     *  保存销售.
     */
    public void saveSale(Sale sale) {
        (sale.getId() == null
                ? ApiClient.createDefault()
                    .postJson("https://server.example/api/tenant/gd", JsonUtils.toJson(sale))
                : ApiClient.createDefault()
                    .putJson("https://server.example/api/tenant/gd", JsonUtils.toJson(sale)))
                .subscribe(new SaleGdSaveCallback(this, activity, sale));
    }
}
