/*
 * Saves or updates a sale on the server and routes each reply to its callback, which receives the
 * same Sale instance. saveSale may first override the creation date from stored preferences and
 * then POSTs. updateSale PUTs the sale as given.
 */
package com.belmero.czb.hd.basket.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.shared.callback.SaleRemarkListener;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.bean.Sale;

public class SalePresenter extends ViewPresenter<SaleRemarkListener> {

    public SalePresenter(SaleRemarkListener view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 保存单据
     * @param sale 单据
     */
    public void saveSale(Sale sale) {
        // 修补日期
        String dateStr = SpUtils.getString("insertDate");
        // When the stored insertDate is non-empty, the sale's creation time becomes that day,
        // parsed day-only, and bd is set to 1. With no stored value the sale is sent unchanged.
        // The caller's object is changed before it is serialized.
        if (! TextUtils.isEmpty(dateStr)) {
            sale.setCreatedTime(DateUtils.parse(dateStr, DateUtils.DateFormatType.ONLY_DAY));
            sale.setBd(1);
        }

        // 保存到服务端
        ApiClient.createDefault()
                .postJson("https://server.example/api/tenant/baskets", JsonUtils.toJson(sale))
                .subscribe(new SaleCreateCallback(this, activity, sale));
    }

    /**
     * 更新单据
     * @param sale 单据
     */
    public void updateSale(Sale sale) {
        // 保存到服务端
        ApiClient.createDefault()
                .putJson("https://server.example/api/tenant/baskets", JsonUtils.toJson(sale))
                .subscribe(new SaleUpdateCallback(this, activity, sale));
    }
}
