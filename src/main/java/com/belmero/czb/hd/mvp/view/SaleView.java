package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleSzItem;

import java.util.List;

/**
 * Checkout (SaleCheckoutPresenter): the preselected extra charges with their total, and the
 * submitted sale with the member's balance text (null when the reply carries none).
 */
public interface SaleView extends UiCallback {

    void onSzItemsLoaded(List<SaleSzItem> items, double total);

    void onSaleSubmitted(Sale sale, String balance);
}
