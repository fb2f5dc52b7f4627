/*
 * Queries the ph list with a fixed page size of 10 and descending sort. The reply goes to a
 * SalePhListCallback that carries the same silent and summaryOnly flags.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.ProductQueryView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

import java.util.Map;

/************************************************
 * Lcyg-Request-Items:product
 * response.data:Sale列表
 * response.statistics:SummaryData
 */
public class SalePhListPresenter extends ViewPresenter<ProductQueryView> {

    public SalePhListPresenter(ProductQueryView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryProducts(String printState, String startDate, String endDate, String productTypeId, String kw, String createdUser,String cuid, boolean silent, boolean summaryOnly) {
        // 是否需要查看统计的参数
        String statParam = summaryOnly ? "0" : "1";

        // The items header asks for products. The stat header is "0" for summaryOnly and "1"
        // otherwise, which matches the callback reading statistics only in the second case.
        Map<String,String> headers = ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items","Lcyg-Query-Stat"}, new String[]{"product",statParam});

        // The product type filter pt is sent only on summaryOnly queries, and a full query passes
        // null for it. The dates are expanded through DateUtils into start and end times.
        ApiClient.createWithHeaders(headers)
                .getWithParams("https://api.example/api/tenant/ph",
                        new String[]{"pageSize","state","sortType","kw","createdUser","st","et","pt","createdUser2"},
                        new String[]{"10",printState,"desc",kw,createdUser,DateUtils.startTime(startDate),DateUtils.endTime(endDate,true),summaryOnly ? productTypeId : null,cuid})
                .subscribe(new SalePhListCallback(this,activity,silent,summaryOnly));
    }

}
