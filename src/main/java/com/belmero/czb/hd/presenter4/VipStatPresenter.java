/*
 * Requests customer sales statistics for a date range, a year and a sort order, and hands the
 * reply to VipCountCallback, which shows it on the DocEventListener view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.mvp.view.DocEventListener;

public class VipStatPresenter extends ViewPresenter<DocEventListener> {

    public VipStatPresenter(DocEventListener view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 查询客户销售统计列表
     *
     * @param startDate    查询起始日期
     * @param endDate      查询结束日期
     * @param vipYear      查询年份
     * @param sortField    客户账务排序字段
     * @param sortType     客户账务排序类型
     * @param showProgress 为真时不显示加载框
     */
    public void loadVipStats(String startDate, String endDate, String vipYear, String sortField, String sortType, boolean showProgress) {

        // The client carries the Lcyg-Query-Count header set to 1; the callback reads the response
        // total as its record count.
        ApiClient apiClient = ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Query-Count"}, new String[]{"1"}));
        String url = "https://api.example/api/tenant/vips/tj";
        // params and values pair by index, so both arrays must keep the same order and their
        // length of five.
        String[] params = new String[]{"st", "et", "year", "sortField", "sortType"};
        String[] values = new String[]{
                DateUtils.startTime(startDate), DateUtils.endTime(endDate, true), vipYear, sortField, sortType};
        apiClient.getWithParams(url, params, values)
                .subscribe(new VipCountCallback(this, activity, showProgress));
    }
}
