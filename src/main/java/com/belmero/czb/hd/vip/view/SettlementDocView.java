package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * One settlement or debt document shown in detail and voided from there (SaleRejectRequest).
 */
public interface SettlementDocView extends UiCallback {

    /**
     * The document as fetched from the server.
     */
    void showSale(Sale sale);

    /**
     * The document was voided; it is marked rejected in place.
     *
     * @param balance the customer's account balance after it, as text; null when the server sent none
     */
    void onRejected(Sale sale, String balance);
}
