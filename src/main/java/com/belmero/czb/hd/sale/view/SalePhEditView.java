package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Editing a distribution order line by line (SalePresenter): a line kept, a line voided, and the
 * whole order submitted; each hands back the sale that was sent.
 */
public interface SalePhEditView extends UiCallback {

    void onTempSaleSaved(Sale sale);

    void onTempSaleDeleted(Sale sale);

    void onSaleUpdated(Sale sale);
}
