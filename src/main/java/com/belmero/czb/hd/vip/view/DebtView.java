package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A paged list of customer debt or settlement documents (DebtPresenter, SalePageRequest). The
 * list screens get these from SimpleListDataBaseActivity; failures arrive through UiCallback
 * (onMessage for transport errors, onBizError for business errors).
 */
public interface DebtView extends UiCallback {

    /**
     * A first page with its statistics: replaces the rows.
     */
    void showOrdersWithResult(List<Sale> data, SummaryData summary);

    /**
     * A later page: appended to the rows.
     */
    void showOrders(List<Sale> data);
}
