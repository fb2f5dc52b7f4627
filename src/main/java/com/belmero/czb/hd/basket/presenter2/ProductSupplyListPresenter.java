/*
 * Requests one page of per-product supply totals from the tenant products/supplies endpoint,
 * filtered by date range, product type and supplier. ProductSupplyListCallback delivers the result
 * to the CarPageView.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.view.CarPageView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

import java.util.Map;

public class ProductSupplyListPresenter extends ViewPresenter<CarPageView> {

    public ProductSupplyListPresenter(CarPageView view, BaseActivity activity) {
        super(view, activity);
    }

    public void listProductSupplies(int pageIndex, String startTime, String endTime,
                                    String productTypeId, String supplierId, boolean silent) {
        // The stat header is "1" only when pageIndex is 1, so summary statistics are requested
        // once per list. For example, pageIndex 3 sends "0".
        Map<String, String> headerMap = ParamMapBuilder.singleMap("Lcyg-Query-Stat", pageIndex == 1 ? "1" : "0");
        // The page size is fixed at 10. Both date strings pass through DateUtils.startTime and
        // DateUtils.endTime before they are sent.
        ApiClient.createWithHeaders(headerMap)
                .getWithParams("https://app.example/api/tenant/products/supplies",
                        new String[]{"pageIndex", "pageSize","st", "et", "productTypeId", "supplierId"},
                        new String[]{String.valueOf(pageIndex), "10", DateUtils.startTime(startTime),
                                     DateUtils.endTime(endTime, true), productTypeId, supplierId})
                .subscribe(new ProductSupplyListCallback(this, activity, silent, pageIndex));
    }
}
