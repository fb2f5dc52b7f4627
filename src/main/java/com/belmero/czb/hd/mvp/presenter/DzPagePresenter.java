/*
 * Requests supplier statement (dz) rows from the supplies endpoint and hands each response to a
 * statement callback for the SupplierStatsView. loadDzPage fetches ten rows at a time, and its
 * loadFirstPage and needDelivery flags shape the query. loadAllDz asks for up to 10000 rows in one
 * call for a summary. Both send the same request-items header and the fixed values state "1" and
 * dzType "0".
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.mvp.view.SupplierStatsView;

public class DzPagePresenter extends ViewPresenter<SupplierStatsView> {

    int position = 0;

    public DzPagePresenter(SupplierStatsView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * pid is sent only when needDelivery is true. On a first-page load, st and et are startTime
     * and endTime if needDelivery is true and null if it is false. Otherwise DateUtils builds them
     * from startDate and endDate. For example, loadFirstPage false with needDelivery true still
     * sends the DateUtils dates and ignores startTime and endTime.
     */
    public void loadDzPage(String pid, String supplierId, String startDate, String endDate,
                           String startTime, String endTime, boolean showLoadingPager , boolean loadFirstPage, boolean needDelivery) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        new String[]{"product,pay,basket", needDelivery ? "0":"1"}
                ))
                .getWithParams(
                        "https://service.example/api/tenant/supplies/dz",
                        new String[]{"pid", "pageSize", "supplierId", "st", "et", "state","dzType"},
                        new String[]{
                                needDelivery ? pid: null ,
                                "10",
                                supplierId,
                                loadFirstPage?(needDelivery ? startTime:null):DateUtils.startTime(startDate),
                                loadFirstPage?(needDelivery ? endTime:null):DateUtils.endTime(endDate, true),
                                "1",
                                "0"
                        }
                ).subscribe(new StatementListCallback(this, activity, showLoadingPager, needDelivery));
    }

    public void loadAllDz(String supplierId, String startDate, String endDate , boolean needDelivery) {
        // Page 1 with pageSize 10000 fetches the whole set in a single request. The date range is
        // passed as null when needDelivery is true, and unlike loadDzPage the statistics header is
        // always "1".
        ApiClient
                .createWithHeaders(ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        new String[]{"product,pay,basket", "1"}
                ))
                .getWithParams(
                        "https://service.example/api/tenant/supplies/dz",
                        new String[]{"pageIndex", "pageSize", "supplierId", "state", "st", "et","dzType"},
                        new String[]{"1", "10000", supplierId, "1",
                                needDelivery?null:DateUtils.startTime(startDate),
                                needDelivery?null:DateUtils.endTime(endDate, true),
                                "0"}
                ).subscribe(new StatementSummaryCallback(this, activity));
    }

}
