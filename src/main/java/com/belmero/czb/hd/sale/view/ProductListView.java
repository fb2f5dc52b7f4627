package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * The cashier screen's held-order badge: SaleCountPresenter hands it the number of held orders.
 */
public interface ProductListView extends BaseCallback {

    void updateGdCount(long count);
}
