/*
 * Keeps a caller-owned map of checked products, keyed by product id, in step with the products the
 * user just toggled, then recomputes the totals the view shows. selectProducts merges the toggles
 * into the map and clears the old summary. calculateTotals then sums count, weight and money over
 * every checked product and pushes one SummaryData to the view. The map is changed in place, so it
 * carries state from one call to the next.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.basket.view.SupplyDetailView;

import java.util.List;
import java.util.Map;

public class ProductSelectPresenter extends ViewPresenter<SupplyDetailView> {
    public ProductSelectPresenter(SupplyDetailView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 添加商品
     */
    public void selectProducts(Map<String, Product> checked, List<Product> selectedProducts) {
        //更新选中商品的缓存
        if (selectedProducts != null && !selectedProducts.isEmpty()) {
            for (Product product : selectedProducts) {
                // A deselected product is removed by id and a selected one is put by id, so
                // toggling the same product twice leaves at most one entry for it.
                if (!product.isSel()) {
                    checked.remove(product.getId());
                } else {
                    checked.put(product.getId(), product);
                }
            }
        }

        // The summary is cleared even when the list is null or empty, and the totals are then
        // recomputed from the unchanged map.
        getView().clearSummary();

        calculateTotals(checked);
    }

    /**
     * 对所有已选中的商品进行合计计算
     */
    public void calculateTotals(Map<String, Product> checked) {
        double totalCount = 0, totalWeight = 0, totalMoney = 0, basketTotalMoney = 0;
        for (Product product : checked.values()) {
            totalMoney = DecimalUtils.add2(product.getTempTotalPrice(), totalMoney);
            totalWeight = DecimalUtils.add2(product.getTempSupplyWeight(), totalWeight);
            totalCount = DecimalUtils.add2(product.getTempSupplyCount(), totalCount);
            // Basket money counts only when enableSupplyBasket is true, and a null flag counts as
            // false. If product A is flagged true and product B is flagged null, only A's basket
            // money enters basketTotalMoney.
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false))
                basketTotalMoney = DecimalUtils.add2(product.getBasketMoney(), basketTotalMoney);
        }
        SummaryData summaryData = new SummaryData();
        summaryData.setSupplyCount(totalCount);
        summaryData.setSupplyWeight(totalWeight);
        summaryData.setSupplyMoney(totalMoney);
        summaryData.setBasketTotalMoney(basketTotalMoney);
        getView().showSummary(summaryData);
    }
}
