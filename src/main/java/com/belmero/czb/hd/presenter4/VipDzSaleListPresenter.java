package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.GenCodeType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.mvp.view.BillListView;

import java.text.MessageFormat;

public class VipDzSaleListPresenter extends ViewPresenter<BillListView> {

    /**
     * This running header number is shared with VipDzSaleListCallback, which resets it for fresh lists
     * and continues it for appended pages.
     */
    int position = 0;

    public VipDzSaleListPresenter(BillListView view, BaseActivity activity) {
        super(view, activity);
    }


    /**
     * 查询指定客户的销售单列表
     *
     * @param pageNo        查询第几页
     * @param vipId         客户标识
     * @param startDate     查询开始日期
     * @param endDate       查询结束日期
     * @param startTimeText 查询开始时间
     * @param endTimeText   查询结束时间
     * @param showProgress  为真时不显示加载框
     * @param append        是否按时间文本查询
     * @param dzDetail      是否为明细查询（分页且不查统计）
     */
    public void loadSales(Long pageNo, String vipId, String startDate, String endDate,
                          String startTimeText, String endTimeText,
                          boolean showProgress, boolean append, boolean dzDetail) {

        // Every request asks for product, basket, pay and fee details. Statistics are requested
        // only when this is not a detail query.
        ApiClient apiClient = ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"product,basket,pay,sz", dzDetail ? "0" : "1"}
        ));
        String url = "https://api.example/api/tenant/sales/dz";
        String[] params = new String[]{"pt", "pageSize", "vipId", "st", "et", "state", "dzType"};
        // Only detail queries send a page number. Other queries rely on the fixed page size of
        // 1000.
        String[] values = new String[]{
                //明细查询时才传页码
                dzDetail ? NullableValues.longToStringOrNull(pageNo) : null,
                "1000",
                vipId,
                append ? (dzDetail ? startTimeText : null) : DateUtils.startTime(startDate),
                append ? (dzDetail ? endTimeText : null) : DateUtils.endTime(endDate, true),
                "1", "1"
        };
        // The callback's append flag is dzDetail, not append. Detail pages therefore continue the
        // numbering and load without the dialog.
        apiClient.getWithParams(url, params, values)
                .subscribe(new VipDzSaleListCallback(this, activity, showProgress, dzDetail));
    }

    /**
     * 获取分享铵钮接口链接
     *
     * @param id        查询标识
     * @param startDate 查询起始日期
     * @param endDate   查询结束日期
     * @param allTime   是否查询全部时间段
     */
    public void loadShareUrl(String id, String startDate, String endDate, boolean allTime) {
        //获取Api接口调用地址
        String url = MessageFormat.format("https://api.example/api/tenant/shares/{0}/url",
                GenCodeType.VIP_DZ.name().toLowerCase() + "/today");
        String[] params = new String[]{"id", "st", "et"};
        // The path segment is "vip_dz/today", so the URL ends in shares/vip_dz/today/url. With
        // allTime set, both bounds are null.
        String[] values = new String[]{
                id, allTime ? null : DateUtils.startTime(startDate),
                allTime ? null : DateUtils.endTime(endDate, true)
        };
        ApiClient apiClient = ApiClient.createDefault();
        apiClient.getWithParams(url, params, values)
                .subscribe(new ShareUrlCallback(this, activity));
    }
}
