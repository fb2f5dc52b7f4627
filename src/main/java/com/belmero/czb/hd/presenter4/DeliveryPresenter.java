/*
 * Sends two kinds of GET requests to the same sales endpoint with dzType "3" and state "1".
 * fetchDeliveryPage loads one 10-row page and hands the result to a SaleDetailCallback.
 * fetchAllDeliveries asks for up to 10000 rows in a single page and hands the result to an
 * AllDeliveriesCallback.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.mvp.view.DeliveryView;

import java.util.Map;

public class DeliveryPresenter extends ViewPresenter<DeliveryView> {

    int loadedCount = 0;

    public DeliveryPresenter(DeliveryView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * search selects the pid filter and sets the stat header to "0". The date range comes from
     * startDate/endDate through DateUtils unless noStatistics is set. In that case the raw
     * startDateTime/endDateTime are used only when search is true, so noStatistics=true with
     * search=false sends null st and et. The callback receives search, not noStatistics, as its
     * last flag.
     */
    public void fetchDeliveryPage(String pid, String vipId, String startDate, String endDate,
                                  String startDateTime, String endDateTime, boolean noProgress,
                                  boolean noStatistics, boolean search) {

        Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[] {"product,basket,pay,sz", search ? "0": "1"});

        // 发送请求
        ApiClient.createWithHeaders(headers).getWithParams(
                "https://shop.example/api/tenant/sales/dz",
                new String[]{"pid", "pageSize", "vipId", "st", "et", "state", "dzType"},
                new String[]{
                        search ? pid : null,
                        "10",
                        vipId,
                        noStatistics ? (search ? startDateTime : null) : DateUtils.startTime(startDate),
                        noStatistics ? (search ? endDateTime : null) : DateUtils.endTime(endDate, true),
                        "1", "3"})
                .subscribe(new SaleDetailCallback(this, activity, noProgress, search));
    }

    /**
     * pageIndex "1" with pageSize "10000" fetches the whole range in one request. noDate sends
     * null for st and et instead of a range. The stat header is always "1", and pay is not among
     * the requested items.
     */
    public void fetchAllDeliveries(String vipId, String startDate, String endDate, boolean noDate) {
        Map<String, String> headers = ParamMapBuilder.zipToMap(
                new String[] {"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[] {"product,basket,sz", "1"});

        ApiClient.createWithHeaders(headers).getWithParams(
                "https://shop.example/api/tenant/sales/dz",
                new String[]{"pageIndex", "pageSize", "vipId", "state", "st", "et", "dzType"},
                new String[]{
                        "1",
                        "10000",
                        vipId,
                        "1",
                        noDate ? null : DateUtils.startTime(startDate),
                        noDate ? null : DateUtils.endTime(endDate, true),
                        "3"}).subscribe(new AllDeliveriesCallback(this, activity));

    }

}
