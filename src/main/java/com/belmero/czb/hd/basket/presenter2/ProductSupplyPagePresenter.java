/*
 * Requests one page of supply items for a single product within a date range, sorted with sortType
 * "desc". It passes ProductSupplyPageCallback the flags that decide how loading and statistics are
 * handled.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.view.CarListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

import java.util.Map;

public class ProductSupplyPagePresenter extends ViewPresenter<CarListView> {

    public ProductSupplyPagePresenter(CarListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void pageProductSupplies(int pageIndex, String productId, String startTime,
                                    String endTime, boolean silent, boolean skipStat) {
        // The stat header is the inverse of skipStat: a skipStat of false sends "1" and asks for
        // summary statistics with the page.
        Map<String, String> headerMap = ParamMapBuilder.zipToMap(new String[]{"Lcyg-Query-Stat"},
                new String[]{skipStat ? "0" : "1"});
        // productId is concatenated into the path as given. The page size is fixed at 10.
        ApiClient.createWithHeaders(headerMap)
                .getWithParams("https://app.example/api/tenant/products/" + productId + "/supplies",
                        new String[]{"pageIndex", "pageSize", "sortType", "st", "et"},
                        new String[]{pageIndex + "","10","desc", DateUtils.startTime(startTime),
                                    DateUtils.endTime(endTime, true)})
                .subscribe(new ProductSupplyPageCallback(this, activity, silent, skipStat));
    }
}
