/*
 * Callback contract that delivers Product lists, optionally with a SummaryData, plus a refreshView
 * hook that carries no data of its own.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public interface ProductTypeView extends UiCallback {

    /**
     *  商品展示
     * @param products
     */
    void showOrders(List<Product> products);

    /**
     *  商品和结果展示
     * @param products
     * @param result
     */
    void showOrdersWithResult(List<Product> products, SummaryData result);

    void refreshView();
}
