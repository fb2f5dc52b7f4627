/*
 * Offers three write operations on a Sale for SalePhEditView: saving a temporary document with
 * PUT, updating a document with POST, and deleting a temporary document with DELETE. Each sends
 * the Sale as JSON. Each request gets its own callback that keeps the same Sale, so the server
 * reply can be combined with it.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.SalePhEditView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * 商品销售实现
 */

public class SalePresenter extends ViewPresenter<SalePhEditView> {

    public SalePresenter(SalePhEditView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 保存暂存销售单
     *
     * @param sale 销售单
     */
    public void saveTempSale(Sale sale) {
        // Saving and deleting a temporary document use the same endpoint and differ only in HTTP
        // method.
        ApiClient.createDefault()
                .putJson("https://api.example/api/tenant/ph/temp/single", JsonUtils.toJson(sale))
                .subscribe(new TempSaleSaveCallback(this, activity, sale));
    }

    /**
     * 修改销售单
     */
    public void updateSale(Sale sale) {
        ApiClient.createDefault()
                .postJson("https://api.example/api/tenant/ph", JsonUtils.toJson(sale))
                .subscribe(new SaleUpdateCallback(this, activity, sale));
    }

    /**
     * 作废暂存单
     */
    public void deleteTempSale(Sale sale) {
        ApiClient.createDefault()
                .deleteJson("https://api.example/api/tenant/ph/temp/single", JsonUtils.toJson(sale))
                .subscribe(new TempSaleDeleteCallback(this, activity, sale));
    }
}
