package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * The documents a settlement paid (SaleRequest.paySale), and the voiding of that settlement
 * (SaleRequest.saveSale).
 */
public interface SaleView extends UiCallback {

    void showSaleList(List<Sale> sales);

    /**
     * The settlement was voided; it is marked rejected in place.
     *
     * @param balance the customer's account balance after it, as text; null when the server sent none
     */
    void onSaved(Sale sale, String balance);
}
