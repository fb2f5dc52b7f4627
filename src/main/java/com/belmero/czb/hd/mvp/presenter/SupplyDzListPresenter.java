/*
 * Builds queries for the supplier statement endpoint. loadDzList fetches 10-row pages for
 * ReportPageCallback, and loadAllDz fetches up to 10000 rows in one request for StatCallback. Both
 * send request headers built from paired name and value arrays.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplyStatisticsView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

/**
 * 供货流水列表
 * 
 */
public class SupplyDzListPresenter extends ViewPresenter<SupplyStatisticsView> {
    
    int pageIndex = 0;
    
    public SupplyDzListPresenter(SupplyStatisticsView view, BaseActivity activity) {
        super(view, activity);
    }
    
    public void loadDzList(String pid, String supplierId, String startDate, String endDate, 
            String startTime, String endTime, boolean silent, boolean total, boolean loadMore) {
        // Lcyg-Query-Stat is "1" for a first load and "0" for a load-more page.
        ApiClient client = ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"}, 
                new String[]{"product,basket,pay,sz", loadMore ? "0" : "1"}));
        // pid is sent only on load-more. When total is true, a first load sends no st/et, while
        // load-more sends startTime/endTime as given. When total is false, both are derived from
        // startDate/endDate by DateUtils. For example, total=true and loadMore=false give null st
        // and et.
        client.getWithParams("https://service.example/api/tenant/supplies/dz", 
                new String[] {"pid", "pageSize", "supplierId", "st", "et", "state", "dzType"},
                new String[]{loadMore ? pid : null, "10", supplierId, total ? loadMore ? startTime : null : DateUtils.startTime(startDate), total ? loadMore ? endTime : null : DateUtils.endTime(endDate, true), "1", "3"})
                    .subscribe(new ReportPageCallback(this, activity, silent, loadMore));
    }
    
    /**
     * With all=true, st and et are null. Page 1 of size 10000 takes everything in one response,
     * and the item list omits "pay".
     */
    public void loadAllDz(String supplierId, String startDate, String endDate, boolean all) {
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"}, 
                new String[]{"product,basket,sz", "1"}))
        .getWithParams("https://service.example/api/tenant/supplies/dz", 
                new String[]{"pageIndex", "pageSize", "supplierId", "state", "st", "et", "dzType"}, 
                new String[]{"1", "10000", supplierId, "1", all ? null : DateUtils.startTime(startDate), all ? null : DateUtils.endTime(endDate, true), "3"})
                    .subscribe(new StatCallback(this, activity));
    }
}
