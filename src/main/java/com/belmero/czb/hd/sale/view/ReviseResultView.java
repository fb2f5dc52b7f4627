package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Revising a distribution document (SaleDeletePresenter): once the server has taken the change,
 * the document comes back for its detail to be loaded again.
 */
public interface ReviseResultView extends UiCallback {

    void loadDetail(Sale sale);
}
