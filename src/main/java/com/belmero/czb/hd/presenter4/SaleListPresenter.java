/*
 * Requests sales for a payment id from the sales endpoint. The Lcyg-Request-Items header asks for
 * product, basket and sz items along with each sale. Paged and list-only loads go to
 * SaleListCallback, which turns the reply into numbered rows. The single full fetch goes to
 * SaleListPageCallback, which hands the sales over as they are.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.mvp.view.SettlementSaleView;

public class SaleListPresenter extends ViewPresenter<SettlementSaleView> {

    /**
     * The last sale number given out. SaleListCallback increments it per sale and resets it to 0
     * on paged loads, so a list-only load continues from the last paged one.
     */
    int position = 0;

    public SaleListPresenter(SettlementSaleView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 销售清单
     *
     * @param pid        支付ID
     * @param payTypes   支付类型
     * @param silent     加载动画
     * @param listOnly   无分页
     */
    public void loadSalesPage(String pid, String payTypes, boolean silent, boolean listOnly) {

        // Values pair with names by index. st and et are fixed at "0", and pt carries payTypes
        // only in list-only mode. In that mode the count header is "0", so no total is requested.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"},
                new String[]{"product,basket,sz", listOnly ? "0" : "1"}))
                .getWithParams("https://service.example/api/tenant/sales",
                        new String[]{"payId", "pageSize", "st", "et", "pt"},
                        new String[]{pid, "10", "0", "0", listOnly ? payTypes : null})
                .subscribe(new SaleListCallback(this, activity, silent, listOnly));
    }

    /**
     * 销售清单
     *
     * @param pid   支付ID
     */
    public void loadAllSales(String pid) {

        // Asks for page 1 with up to 10000 sales plus a total count. It uses the same "0" st/et
        // values as the paged load.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"},
                new String[]{"product,basket,sz", "1"}))
                .getWithParams("https://service.example/api/tenant/sales",
                        new String[]{"payId", "pageIndex", "pageSize", "st", "et"},
                        new String[]{pid, "1", "10000", "0", "0"})
                .subscribe(new SaleListPageCallback(this, activity));
    }

}
