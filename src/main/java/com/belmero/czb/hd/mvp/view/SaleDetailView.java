package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * A sale loaded with all its parts (SaleLoadPresenter), e.g. for printing after a submit.
 */
public interface SaleDetailView extends UiCallback {

    void showSale(Sale sale);
}
