package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.dg.bean.Dg;

import java.util.List;

/**
 * Dg list view. The WithResult variant passes a SummaryData alongside the same list.
 */
public interface DgSelectView extends UiCallback {

    /**
     *  Dg 列表展示
     * @param data
     */
    void showOrders(List<Dg> data);

    /**
     *  Dg 列表和结果展示
     * @param products
     * @param result
     */
    void showOrdersWithResult(List<Dg> products, SummaryData result);
}
