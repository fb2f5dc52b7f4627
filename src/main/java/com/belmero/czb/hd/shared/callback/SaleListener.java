package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Results of choosing a sale are delivered through one of the two methods below.
 */
public interface SaleListener extends UiCallback {
    /**
     * 选单结果回调
     * @param sale
     */
    void onSaleSelected(Sale sale);

    /**
     * 选单结果回调
     * @param sale
     * @param origNo
     */
    void onSaleSelectedWithNote(Sale sale, String origNo);
}
