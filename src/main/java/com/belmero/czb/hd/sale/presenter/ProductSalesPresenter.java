/*
 * Sends the paged product-sales query and hands the reply to a ProductSalesCallback built with the
 * same page index and silent flag, so the callback can tell a first-page load from a later page.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.SaleProductSummaryView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

/**
 * 分类销售
 */
public class ProductSalesPresenter extends ViewPresenter<SaleProductSummaryView> {

    public ProductSalesPresenter(SaleProductSummaryView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 分页查询，每页10条
     * <p>
     * response: data:List<SaleProductSummary>, statistics:SummaryData
     * request header:Lcyg-Query-Stat  0：不需要查看统计 1：需要查看统计
     * <p>
     * st:起始日期
     * et:截止日期
     * vipId:客户Id
     * productTypeId:商品类型ID
     * pageSize:页面大小
     * pageIndex:页码
     */
    public void queryProductSales(int pageIndex, String beginDate, String endDate, String vipId, String pt, boolean silent) {
        // 第一页时查询统计汇总
        String statParam = pageIndex == 1 ? "1" : "0";
        // The stat header is "1" only for page 1, which matches the callback reading statistics
        // only then. The two dates are expanded through DateUtils into start and end times, and
        // the page size is fixed at "10".
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", statParam))
                .getWithParams("https://api.example/api/tenant/products/sales",
                        new String[]{"pageIndex", "pageSize", "vipId", "productTypeId", "st", "et"},
                        new String[]{String.valueOf(pageIndex), "10", vipId, pt, DateUtils.startTime(beginDate), DateUtils.endTime(endDate, true)})
                .subscribe(new ProductSalesCallback(this, activity, silent, pageIndex));
    }
}
