/*
 * Builds the discount-sale list query and hands the result to a DiscountListCallback, which
 * renders rows into the SaleListView. A fresh load asks the server for statistics and sends no pt;
 * an append load sends pt and skips statistics.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.query.view.SaleListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class DiscountPresenter extends ViewPresenter<SaleListView> {
    /**
     * DiscountListCallback reads, resets and increments this, so row numbers continue across
     * appended pages.
     */
    int position = 0; //当前处理到第几个

    public DiscountPresenter(SaleListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * @param start 开始日期
     * @param end   结束日期
     * @param docCode  单据编码
     * @param quiet  加载数据时是否需要显示加载窗
     * @param append 是否需要合并数据
     */
    public void loadDiscounts(String start, String end, String pt, String docCode, boolean quiet, boolean append) {
        String page = "10"; // 设置默认分页数
        // The product items header makes each sale carry its product list. docCode is sent as the
        // kw keyword, and state, document types and sort order are the same for every call.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[] { "Lcyg-Request-Items", "Lcyg-Query-Stat" },
                new String[] {
                        "product",
                        append ? "0" : "1"
                }
        )).getWithParams("https://backend.example/api/tenant/sales/discounts",
                new String[] {
                        "pageSize",
                        "kw",
                        "st",
                        "et",
                        "pt",
                        "state",
                        "documentType",
                        "sortType"
                },
                new String[] {
                        page,
                        docCode,
                        DateUtils.startTime(start),
                        DateUtils.endTime(end, true),
                        (append) ? pt : null, // 是否需要分页查询
                        "1",
                        "XS,XT",
                        "desc"
                }).subscribe(new DiscountListCallback(this, activity, quiet, append));
    }
}
