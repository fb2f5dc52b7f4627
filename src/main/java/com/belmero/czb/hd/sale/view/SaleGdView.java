package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Saving a held order (SaleGdSavePresenter): the saved sale comes back for its detail to be loaded.
 */
public interface SaleGdView extends UiCallback {

    void loadSaleDetail(Sale sale);
}
