/*
 * Binds each Product to a product_drag_item row in a list whose items can be dragged, showing
 * position, code, name, sale price, stock and cost price. The sale price follows the same
 * three-way rule as the plain product list. Stock and cost units come from the supply mode with
 * only two cases: pieces for PACKAGE and weight for everything else.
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
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public class ProductDragAdapter extends ByBaseItemDraggableAdapter<Product, BaseViewHolder> {

    public ProductDragAdapter(BaseActivity activity, List<Product> data) {
        // Uses the drag-capable base adapter and shows the PRODUCT EmptyView when the list is
        // empty.
        super(activity, R.layout.product_drag_item, data);
        setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.PRODUCT).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, Product product) {

        helper.setText(R.id.product_indexTV, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.product_codeTV, product.getProductCode());
        helper.setText(R.id.product_nameTV, product.getProductName());

        ProductKind saleKind = ProductKind.of(product.getSaleMode());
        if (saleKind == ProductKind.PACKAGE) {
            helper.setText(R.id.product_priceTV, DecimalUtils.formatNumber(product.getPackagePrice()) + "/件");
        } else if (saleKind == ProductKind.WEIGHT) {
            helper.setText(R.id.product_priceTV, DecimalUtils.formatNumber(product.getWeightPrice()) + "/" + AppHelper.getWeightUnit());
        } else {
            helper.setText(R.id.product_priceTV, "\\");
        }

        UnitType unitKind = UnitType.of(product.getSupplyMode());
        if (unitKind == UnitType.PACKAGE) {
            // Piece-supplied products show the inventory count followed by 件, and their cost is
            // priced per piece.
            helper.setText(R.id.product_inventoryTV, DecimalUtils.formatPlain(product.getInventoryCount()) + "件");
            // A negative last supply price, or the -1 default, hides the cost price behind a
            // backslash.
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), -1d) < 0) {
                helper.setText(R.id.product_priceCostTV, "\\");
            } else {
                helper.setText(R.id.product_priceCostTV, DecimalUtils.formatNumber(product.getCostPrice()) + "/件");
            }
        } else {
            // Any supply mode other than PACKAGE, including an unrecognised one, is treated as
            // weight-based: the row shows the inventory weight and the cost per weight unit.
            helper.setText(R.id.product_inventoryTV, DecimalUtils.formatPlain(product.getInventoryWeight()) + AppHelper.getWeightUnit());
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), -1d) < 0) {
                helper.setText(R.id.product_priceCostTV, "\\");
            } else {
                helper.setText(R.id.product_priceCostTV, DecimalUtils.formatNumber(product.getCostPrice()) + "/" + AppHelper.getWeightUnit());
            }
        }
        // Rows alternate between item1_selector on even positions and item2_selector on odd ones.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item1_selector : R.drawable.item2_selector);
    }
}
