/*
 * Sends GET requests to the sales dz endpoint for one member. Paged or list-only loads use
 * DzListCallback, and a single large fetch uses DzPageCallback. Both requests send the
 * Lcyg-Query-Count header and the fixed values state "1" and dzType "5".
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.mvp.view.VipShlsView;

public class DzListPresenter extends ViewPresenter<VipShlsView> {

    public DzListPresenter(VipShlsView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * @param silent    加载动画
     * @param listOnly  无分页
     */
    public void loadDzPage(String pid, String vipId, String startDate, String endDate, String startDateDz, String endDateDz, boolean isOnSelectOnly, boolean silent, boolean listOnly) {

        // Values pair with names by index. pid is sent only in list-only mode, and the count
        // header is "0" there and "1" otherwise. For st/et, when isOnSelectOnly is false the
        // general dates go through DateUtils. When it is true, list-only mode passes
        // startDateDz/endDateDz unformatted, and paged mode passes null.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Query-Count"}, new String[]{listOnly ? "0" : "1"}))
                .getWithParams("https://service.example/api/tenant/sales/dz",
                        new String[]{"pid", "pageSize", "vipId", "st", "et", "state", "dzType"},
                        new String[]{listOnly ? pid : null, "10", vipId,
                                !isOnSelectOnly ? DateUtils.startTime(startDate) : listOnly ? startDateDz : null,
                                !isOnSelectOnly ? DateUtils.endTime(endDate, true) : listOnly ? endDateDz : null, "1", "5"})
                .subscribe(new DzListCallback(this, activity, silent, listOnly));
    }

    /**
     * @param startTime 起始时间
     * @param endTime   结束时间
     */
    public void loadAllDz(String vipId, String startTime, String endTime) {

        // Fetches up to 10000 records in one request with a total count and no pid. The st/et
        // values always come from DateUtils, and DzPageCallback shows loading unconditionally.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Query-Count"}, new String[]{"1"}))
                .getWithParams("https://service.example/api/tenant/sales/dz",
                        new String[]{"pageSize", "vipId", "dzType", "st", "et", "state"},
                        new String[]{"10000", vipId, "5", DateUtils.startTime(startTime), DateUtils.endTime(endTime, true), "1"})
                .subscribe(new DzPageCallback(this, activity));
    }

}
