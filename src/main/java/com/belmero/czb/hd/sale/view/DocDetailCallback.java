package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Reversing a distribution document (RejectSalePresenter, SalePhRejectPresenter): the reversed
 * document comes back.
 */
public interface DocDetailCallback extends UiCallback {

    void onDocumentReversed(Sale sale);
}
