package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.view.ProductView;

import java.util.List;

/**
 * A selling screen fed by ProductSummaryPresenter: the product types, the products of the chosen
 * type and the count of all products (ProductView), every product at once, and the cart totals.
 */
public interface ProductSummaryView extends ProductView {

    /** Every stored product, from ProductSummaryPresenter.loadAllProducts. */
    void onAllProductsLoaded(List<Product> products);

    /** The cart totals, from ProductSummaryPresenter.computeStatistics. */
    void showSummary(SummaryData summary);
}
