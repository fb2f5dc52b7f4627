package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.SaleSzItem;

import java.util.List;

/**
 * A customer's income and expense records (VipSzPresenter): a first page with its totals, then
 * later pages.
 */
public interface DocNetView extends UiCallback {

    void showOrdersWithResult(List<SaleSzItem> data, SummaryData summary);

    void showOrders(List<SaleSzItem> data);
}
