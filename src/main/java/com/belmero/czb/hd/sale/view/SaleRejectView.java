package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Voiding a sales document (SaleRejectPresenter): the voided sale and the customer's balance text
 * from the reply.
 */
public interface SaleRejectView extends UiCallback {

    void onAntiSuccess(Sale sale, String accountBalance);
}
