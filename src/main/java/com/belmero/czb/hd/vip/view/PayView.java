package com.belmero.czb.hd.vip.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Outcome of a submitted customer document: settlement, recharge, refund or historical debt
 * (SalePresenter.submitSale).
 */
public interface PayView extends UiCallback {

    /**
     * @param sale    the submitted sale, completed from the server's copy
     * @param balance the customer's account balance after it, as text; null when the server sent none
     */
    void onSubmitSuccess(Sale sale, String balance);
}
