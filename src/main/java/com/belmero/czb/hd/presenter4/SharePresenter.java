/*
 * Sends requests for a member's account-statement data and sharing. fetchShareRecords loads all
 * statement sales (dzType "0") in one 10000-row page for an AccountStatementCallback.
 * fetchSalesPage loads them 10 at a time for a ShareSalesPageCallback. fetchShareUrl requests a
 * share link for a TextResultCallback. Every request passes this presenter and its activity to its
 * callback.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.GenCodeType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.mvp.view.SaleListView;

import java.text.MessageFormat;
import java.util.Map;

public class SharePresenter extends ViewPresenter<SaleListView> {

    int loadedCount = 0;

    public SharePresenter(SaleListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * This query matches DeliveryPresenter.fetchAllDeliveries except that dzType is "0". noDate
     * sends null st and et, and pageIndex "1" with pageSize "10000" returns everything in one
     * response.
     */
    public void fetchShareRecords(String vipId, String startDate, String endDate, boolean noDate) {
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
                        "0"}).subscribe(new AccountStatementCallback(this, activity));
    }

    /**
     * search adds the pid filter and sets the stat header to "0". Without noStatistics the range
     * comes from DateUtils on startDate/endDate. With noStatistics the raw
     * startDateTime/endDateTime are used only when search is true, else null. The callback
     * receives search in the position of its flag.
     */
    public void fetchSalesPage(String pid, String vipId, String startDate, String endDate,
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
                        "1", "0"})
                .subscribe(new ShareSalesPageCallback(this, activity, noProgress, search));

    }

    /**
     * The path segment is the enum constant name in lower case plus "/today", so VIP_DZ yields
     * ".../shares/vip_dz/today/url". The request uses the default client with no custom headers,
     * and noDate drops the range.
     */
    public void fetchShareUrl(String vipId, String startDate, String endDate, boolean noDate) {

        ApiClient.createDefault().getWithParams(
                MessageFormat.format("https://shop.example/api/tenant/shares/{0}/url",
                        GenCodeType.VIP_DZ.name().toLowerCase() + "/today"),
                new String[]{"id", "st", "et"},
                new String[]{
                        vipId,
                        noDate ? null : DateUtils.startTime(startDate),
                        noDate ? null : DateUtils.endTime(endDate, true)}).subscribe(new TextResultCallback(this, activity));
    }
}
