package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Voiding a held order (SaleGdRejectPresenter): the voided sale comes back.
 */
public interface SaleGdRejectView extends UiCallback {

    void onSaveDone(Sale sale);
}
