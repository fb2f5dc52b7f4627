/*
 * Builds a sales summary on the device from a list of Product objects and passes it to
 * ProductSummaryView. loadAllProducts separately feeds the view every product held by ProductDao.
 * computeStatistics makes one pass over the list, summing weight, peel, basket and extra-charge
 * totals for ordinary sales and unpack totals for unpacked sales; money is summed for both kinds.
 * All arithmetic goes through DecimalUtils helpers instead of plain double operators.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.sale.view.ProductSummaryView;
import com.belmero.czb.hd.presenter.ProductPresenter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 商品汇总
 */
public class ProductSummaryPresenter extends ProductPresenter<ProductSummaryView> {

    public ProductSummaryPresenter(ProductSummaryView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 获取所有商品
     */
    public void loadAllProducts() {
        // Reads from the local ProductDao with no network request, so the view is called before
        // this method returns.
        getView().onAllProductsLoaded(ProductDao.create().findAll());
    }

    /**
     * 计算汇总信息
     */
    public void computeStatistics(List<Product> productList) {
        // All running totals start at zero, so an empty list yields a SummaryData whose fields are
        // all zero.
        double saleCount = 0;
        double saleWeight = 0;
        double saleMoney = 0;
        double unpackSaleCount = 0;
        double unpackSaleWeight = 0;
        double peelTotalCount = 0;
        double peelTotalWeight = 0;
        double basketCount = 0;
        double basketTotalMoney = 0;
        double extraCount = 0;
        double extraMoney = 0;

        for (Product product : productList) {
            // An unpacked product adds only to the unpack totals and to money, never to the
            // ordinary count, weight, peel, basket or extra figures.
            if (!product.isUnpackSale()) {
                // 普通销售
                saleCount = DecimalUtils.add2(product.getTempSaleCount(), saleCount);

                // 销售重量扣除两种皮重
                double peelWeight = DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2());
                // The net weight is summed; for example, a gross weight of 10 with peel weights 1
                // and 0.5 adds 8.5.
                saleWeight = DecimalUtils.add2(peelWeight, saleWeight);

                // 剥皮信息
                if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                    // A null enable flag counts as false. The peel weight here is count times unit
                    // weight, so 4 peels at 0.25 add 1.0.
                    peelTotalCount = DecimalUtils.add2(peelTotalCount, product.getPeelCount());
                    double totalPeelWeight = DecimalUtils.multiplyRounded2(product.getPeelCount(), product.getUnitPeelWeight());
                    peelTotalWeight = DecimalUtils.add2(peelTotalWeight, totalPeelWeight);
                }

                // 皮重信息
                if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                    // The second peel weight goes into the same peelTotalWeight as the count-based
                    // peel, so that total mixes both kinds.
                    peelTotalWeight = DecimalUtils.add2(peelTotalWeight, product.getPeelWeight2());
                }

                // 筐信息
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    // Basket money is count times unit price, so 3 baskets at 5 add 15.
                    basketCount = DecimalUtils.add2(basketCount, product.getBasketCount());
                    double totalBasketMoney = DecimalUtils.multiplyRounded2(product.getBasketCount(), product.getUnitBasketPrice());
                    basketTotalMoney = DecimalUtils.add2(totalBasketMoney, basketTotalMoney);
                }

                // 附加费信息
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    extraCount = DecimalUtils.add2(extraCount, product.getExtraCount());
                    double totalExtraMoney = DecimalUtils.multiplyRounded2(product.getExtraCount(), product.getExtraPrice());
                    extraMoney = DecimalUtils.add2(totalExtraMoney, extraMoney);
                }

            } else {
                // 拆零销售
                ProductUnitType productUnitType = ProductUnitType.of(product.getUnpackMode());
                // PACKAGE adds the unpack quantity to the count total and WEIGHT adds the same
                // field to the weight total. Any other mode adds to neither total, but its money
                // is still summed.
                if (productUnitType == ProductUnitType.PACKAGE) {
                    unpackSaleCount = DecimalUtils.add2(unpackSaleCount, product.getTempUnpackCount());
                } else if (productUnitType == ProductUnitType.WEIGHT) {
                    unpackSaleWeight = DecimalUtils.add2(unpackSaleWeight, product.getTempUnpackCount());
                }
            }

            // 累计总金额
            saleMoney = DecimalUtils.add2(product.getTempTotalPrice(), saleMoney);
        }

        SummaryData summaryData = new SummaryData();
        summaryData.setSaleCount(saleCount);
        summaryData.setSaleWeight(saleWeight);
        summaryData.setSaleMoney(saleMoney);
        summaryData.setUnpackSaleCount(unpackSaleCount);
        summaryData.setUnpackSaleWeight(unpackSaleWeight);
        summaryData.setPeelTotalCount(peelTotalCount);
        summaryData.setPeelTotalWeight(peelTotalWeight);
        summaryData.setBasketCount(basketCount);
        summaryData.setBasketTotalMoney(basketTotalMoney);
        summaryData.setExtraCount(extraCount);
        summaryData.setExtraMoney(extraMoney);

        getView().showSummary(summaryData);
    }
}
