/*
 * Requests one page of documents under a single basket type and hands the reply to a
 * SalePageCallback, which receives this presenter, the activity and the showMore and isQuickLoad
 * flags. Each call builds two request headers and seven query parameters from its arguments alone.
 * No presenter field is read along the way.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.shared.callback.ProductListener;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;

import java.util.Map;

/**
 * 按筐类型查询单据
 */
public class BasketListPresenter extends ViewPresenter<ProductListener> {
    int currentPage = 0;

    public BasketListPresenter(ProductListener view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 查询指定筐类型下的单据列表
     *
     * @param pageNum     页码
     * @param basketTypeId    筐类型ID
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param isQuickLoad 是否快速加载（不查询统计信息）
     */
    public void loadBaskets(int pageNum, String basketTypeId, String startDate, String endDate,
                            boolean hasSY, boolean showMore, boolean isQuickLoad) {

        // Lcyg-Request-Items is always "basket". Lcyg-Query-Stat is "0" for a quick load and "1"
        // otherwise.
        Map<String, String> headerMap = ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"basket", isQuickLoad ? "0" : "1"});

        // The type id is joined into the URL path as given. Page size is fixed at 10 and sort
        // order at desc. Exactly one of searchSy and searchTy is "1" and the other is empty: hasSY
        // true sends searchSy=1 and searchTy="", while false sends the reverse.
        ApiClient.createWithHeaders(headerMap)
                .getWithParams("https://server.example/api/tenant/basket-type/" + basketTypeId + "/baskets",
                        new String[]{"pageIndex", "pageSize", "sortType", "searchSy",
                                "searchTy", "st", "et"},

                        new String[]{String.valueOf(pageNum), "10", "desc",
                                hasSY ? "1" : "", hasSY ? "" : "1",
                                DateUtils.formatDate(startDate), DateUtils.endTime(endDate, true)})

                .subscribe(new SalePageCallback(this, activity, showMore, isQuickLoad));
    }
}
