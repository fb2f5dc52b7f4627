/*
 * Binds each Product to a product_item row showing its 1-based position, code, name, package
 * weight, a sale price and a cost price. The sale price follows ProductKind from getSaleMode,
 * while the supply label and cost price follow UnitType from getSupplyMode, so one row can mix
 * units. Taps on the detail button reach the caller as child clicks of the adapter.
 */
package com.belmero.czb.hd.product.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public class ProductAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * An empty list shows the PRODUCT variant of EmptyView in place of rows.
     */
    public ProductAdapter(BaseActivity activity, List<Product> products) {
        super(activity, R.layout.product_item, products);
        setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.PRODUCT).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, Product product) {
        // Position 0 is labelled 1, so the numbering counts from one.
        helper.setText(R.id.product_indexTV, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.product_codeTV, product.getProductCode());
        helper.setText(R.id.product_nameTV, product.getProductName());
        helper.setText(R.id.product_packageTV, NullableValues.doubleToPlainStringOrEmpty(product.getPackageWeight()));
        // A package sale shows the package price per piece (件), a weight sale shows the weight
        // price per the configured weight unit, and any other sale mode shows a backslash.
        ProductKind saleKind = ProductKind.of(product.getSaleMode());
        if (saleKind == ProductKind.PACKAGE) {
            helper.setText(R.id.product_priceTV, DecimalUtils.formatNumber(product.getPackagePrice()) + "/件");
        } else if (saleKind == ProductKind.WEIGHT) {
            helper.setText(R.id.product_priceTV, DecimalUtils.formatNumber(product.getWeightPrice()) + "/" + AppHelper.getWeightUnit());
        } else {
            helper.setText(R.id.product_priceTV, "\\");
        }

        UnitType unitType = UnitType.of(product.getSupplyMode());
        if (unitType == UnitType.PACKAGE) {

            helper.setText(R.id.product_supplyModeTV, "按件");
            // The cost price is shown only when the last supply price, read with a default of -1,
            // is not negative. Otherwise the column shows a backslash, and the weight branch below
            // uses the same rule.
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), -1d) < 0) {
                helper.setText(R.id.product_priceCostTV, "\\");
            } else {
                helper.setText(R.id.product_priceCostTV, DecimalUtils.formatNumber(product.getCostPrice()) + "/件");
            }
        } else if (unitType == UnitType.WEIGHT) {

            helper.setText(R.id.product_supplyModeTV, "称重");
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), -1d) < 0) {
                helper.setText(R.id.product_priceCostTV, "\\");
            } else {
                helper.setText(R.id.product_priceCostTV, DecimalUtils.formatNumber(product.getCostPrice()) + "/" + AppHelper.getWeightUnit());
            }
        } else {
            // An unrecognised supply mode blanks the mode label and always hides the cost price.
            helper.setText(R.id.product_supplyModeTV, "");
            helper.setText(R.id.product_priceCostTV, "\\");
        }

        helper.addOnClickListener(R.id.product_detailBtn);
        // Even positions get item1_selector and odd ones get item2_selector, so rows alternate and
        // the first row uses item1_selector.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item1_selector : R.drawable.item2_selector);
    }
}
