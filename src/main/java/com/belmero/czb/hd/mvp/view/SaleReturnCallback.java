package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * A revised sale was submitted (SaleSubmitPresenter); balance is the member's balance text.
 */
public interface SaleReturnCallback extends UiCallback {

    void onSaleSubmitted(Sale sale, String balance);
}
