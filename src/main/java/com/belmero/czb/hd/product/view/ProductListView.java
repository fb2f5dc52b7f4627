package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

/**
 * 商品列表
 *
 */
public interface ProductListView extends UiCallback {

    /**
     * 显示商品列表。
     */
    void showOrders(List<Product> list);

    /**
     * 显示商品列表及汇总数据。
     */
    void showOrdersWithResult(List<Product> list, SummaryData data);

    /**
     * 显示商品明细。
     */
    void showProductDetail(Product product,ChangeType type);

}
