package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * A held sale loaded with its details (DetailPresenter).
 */
public interface SaleDocCallback extends UiCallback {

    void showSale(Sale sale);
}
