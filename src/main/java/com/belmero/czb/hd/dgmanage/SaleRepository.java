/*
 * Requests dg sales rows between two dates for a ListDataView, with SaleItemCallback flattening
 * and delivering them.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.ListDataView;

public class SaleRepository extends ViewPresenter<ListDataView> {

    public SaleRepository(ListDataView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * 加载得到当前数据的销售列表
     */
    public void loadSaleItems(String start, String end, String productId,
                              String dgId, boolean silent, boolean append) {
        // The "Lcyg-Query-Stat" header is "1" only for a non-append load, so statistics come back
        // only with the first batch. Both dates pass through DateUtils.startTime and endTime (with
        // true) before sending. productId is sent as "pt" only when appending and is null
        // otherwise. The page size is fixed at 10.
        ApiClient
                .createWithHeaders(ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        new String[]{"product", append ? "0" : "1"}))
                .getWithParams("https://api.example/api/tenant/dg/wm/yj",
                        new String[]{"pageSize", "sortType", "dgId", "st", "et", "pt"},
                        new String[]{"10", "desc", dgId,
                                DateUtils.startTime(start), DateUtils.endTime(end, true), append ? productId : null})
                .subscribe(new SaleItemCallback(this, activity, silent, append));
    }
}
