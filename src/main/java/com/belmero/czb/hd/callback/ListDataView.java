/*
 * Callback contract that delivers SaleDetailInfo lists to a view, with a second entry point that
 * also passes a SummaryData alongside the list.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public interface ListDataView extends UiCallback {

    /**
     * 销售详情展示
     * @param orders
     */
    void showOrders(List<SaleDetailInfo> orders);

    /**
     *  销售详情和结果展示
     * @param saleDetails
     * @param result
     */
    void showOrdersWithResult(List<SaleDetailInfo> saleDetails, SummaryData result);
}
