/*
 * Binds a product picker list with one layout per Product. Each row shows name, model, code,
 * package weight and current inventory, plus two tick icons: one for the product's selection state
 * and one for its basket setting. The basket tick is a child view whose clicks go to the adapter's
 * child-click listener. It is shown only when the adapter was built with showBasket.
 */
package com.belmero.czb.hd.supply.adapter.in;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public class SupplyProductAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    private boolean showBasket;

    /**
     * The empty view is set once here, so an empty product list shows the PRODUCT placeholder
     * instead of a blank area.
     */
    public SupplyProductAdapter(BaseActivity activity, List<Product> data, boolean showBasket) {
        super(activity, R.layout.item_list_supply_product_single, data);
        setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.PRODUCT).getView());
        this.showBasket = showBasket;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.item_list_supply_product_single_name, item.getProductName());
        helper.setText(R.id.item_list_supply_product_single_model, item.getProductModel());

        // setGone shows the view when showBasket is true and hides it otherwise. The click
        // registration below still runs when the view is hidden.
        helper.setGone(R.id.item_list_supply_product_single_basket_btn, showBasket);

        helper.setText(R.id.item_list_supply_product_single_weight, NullableValues.doubleToPlainStringOrEmpty(item.getPackageWeight()));
        helper.setText(R.id.item_list_supply_product_single_code, item.getProductCode());

        // Inventory is shown in the unit the product is supplied in: pieces for PACKAGE, and
        // weight with the app's weight unit for any other mode.
        if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE) {
            // 标准 件数库存
            helper.setText(R.id.item_list_supply_product_single_inventory, DecimalUtils.formatPlain(item.getInventoryCount()) + "件");
        } else {
            // 称重 重量库存
            helper.setText(R.id.item_list_supply_product_single_inventory, DecimalUtils.formatPlain(item.getInventoryWeight()) +
                    AppHelper.getWeightUnit());
        }

        // 选中状态
        TextView title = helper.getView(R.id.item_list_supply_product_single_new);
        // Only the start drawable is set; the other three slots are cleared with 0, so each bind
        // replaces any icon left by a recycled row.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isSel() ? R.drawable.icon_agreement_ok : R.drawable.icon_agreement_no, 0, 0, 0);

        // 篮
        TextView basketBtnTv = helper.getView(R.id.item_list_supply_product_single_basket_btn);
        basketBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(NullableValues.getBooleanOrDefault(item.getEnableSupplyBasket(), false) ?
                R.drawable.icon_agreement_ok : R.drawable.icon_agreement_no, 0, 0, 0);

        helper.addOnClickListener(R.id.item_list_supply_product_single_basket_btn);

        // Even layout positions are gray and odd ones white, matching the striping of the document
        // detail list.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_bg_gray : R.drawable.item_bg_white);
    }
}
