/*
 * Lists the products counted so far in an inventory check, each with its row number, name,
 * difference from stock and counted amount, and a delete button.
 */
package com.belmero.czb.hd.inventory.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

public class InventoryShopCartAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public InventoryShopCartAdapter(@Nullable List<Product> data) {
        super(R.layout.item_inventory_shop_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1))     //序号
            .setText(R.id.name, item.getProductName());
        if(UnitType.of(item.getSupplyMode()) == UnitType.WEIGHT) {
            // For weight products, the difference is the counted amount minus the stock weight.
            // Counted 12 against stock 10 gives 2, shown with a leading plus; a drop gives a
            // negative value with no plus.
            Double delta = DecimalUtils.subtract2(item.getAfterInventoryCount(), item.getInventoryWeight());
            helper.setText(R.id.tv_delta, delta > 0 ? "+" + DecimalUtils.formatPlain(delta) : DecimalUtils.formatPlain(delta))
                      .setText(R.id.text11, DecimalUtils.formatPlain(item.getAfterInventoryCount()));
        }else {
            // Other modes compare the counted amount against the piece count instead of the
            // weight.
            Double delta = DecimalUtils.subtract2(item.getAfterInventoryCount(), item.getInventoryCount());
            helper.setText(R.id.tv_delta, delta > 0 ? "+" + DecimalUtils.formatPlain(delta) : DecimalUtils.formatPlain(delta))
                .setText(R.id.text11, DecimalUtils.formatPlain(item.getAfterInventoryCount()));
        }

        // Registers the delete view for the adapter's child click callback, so the deletion itself
        // is handled by whoever listens on the adapter.
        helper.addOnClickListener(R.id.delete);
    }
}
