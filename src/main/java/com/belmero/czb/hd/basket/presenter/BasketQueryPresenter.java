/*
 * Queries documents across all basket types, one page at a time, and delivers them through a
 * BasketQueryCallback. Unlike the per-type query in BasketListPresenter, the page size comes from
 * the caller and no sort parameter is sent.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.shared.callback.BasketListener;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

import java.util.Map;

public class BasketQueryPresenter extends ViewPresenter<BasketListener> {

    public BasketQueryPresenter(BasketListener view, BaseActivity activity) {
        super(view, activity);
    }
    /**
     * 加载单据列表（首页查询统计结果）
     *
     * @param pageIndex   页码
     * @param pageSize    页大小
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param isQuickLoad 是否快速加载(只显示列表，不显示统计结果)
     */
    public void queryBaskets(int pageIndex, int pageSize, String startDate, String endDate, boolean hasSY, boolean showMore, boolean isQuickLoad) {
        // Statistics are requested only for the first page: pageIndex 1 sends "1", while pageIndex
        // 2 or any other value sends "0".
        Map<String, String> headerMap = ParamMapBuilder.singleMap("Lcyg-Query-Stat", pageIndex == 1 ? "1" : "0");

        // showMore becomes the callback's silent flag and isQuickLoad its listOnly flag. So
        // isQuickLoad, not the page index, decides whether the view is handed statistics.
        ApiClient.createWithHeaders(headerMap)
                .getWithParams("https://server.example/api/tenant/basket-type/baskets",
                        new String[]{"pageIndex", "pageSize", "searchSy", "searchTy", "st", "et"},
                        new String[]{String.valueOf(pageIndex), String.valueOf(pageSize), hasSY ? "1" : "", hasSY ? "" : "1", DateUtils.formatDate(startDate), DateUtils.endTime(endDate, true)})
                .subscribe(new BasketQueryCallback(this, activity, showMore, isQuickLoad));
    }

}
