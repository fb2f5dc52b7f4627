/*
 * Renders one line of an inventory check order: product code and name, stock before and after, the
 * change, and the profit or loss. Weight-mode products use the app's weight unit; every other mode
 * uses 件.
 */
package com.belmero.czb.hd.inventory.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;

import java.util.List;

public class InventoryDocNetDetailAdapter extends BaseQuickAdapter<InventoryCheckItem, BaseViewHolder> {

    public InventoryDocNetDetailAdapter(List<InventoryCheckItem> data) {
        super(R.layout.item_inventory_doc_net_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryCheckItem item) {
        helper.setText(R.id.tv_product_code, item.getProductCode())
            .setText(R.id.tv_detail_product_name, item.getProductName());

        UnitType type = UnitType.of(item.getSupplyMode());
        // The change is the stored changed count, not recomputed from the before and after values.
        double difference = item.getChangedCount();
        // Only a positive change gets a plus sign. A gain reads + then the number then the unit,
        // while zero and losses print as formatted, a loss keeping its own minus.
        if(type == UnitType.WEIGHT) {
            helper.setText(R.id.original, DecimalUtils.formatPlain(item.getInventoryBefore()) + AppHelper.getWeightUnit())
                  .setText(R.id.inventory, DecimalUtils.formatPlain(item.getInventoryAfter()) + AppHelper.getWeightUnit())
                  .setText(R.id.difference, (difference > 0 ? "+" + DecimalUtils.formatPlain(difference) : DecimalUtils.formatPlain(difference)) + AppHelper.getWeightUnit());
        }else {
            helper.setText(R.id.original, DecimalUtils.formatPlain(item.getInventoryBefore()) + "件")
                  .setText(R.id.inventory, DecimalUtils.formatPlain(item.getInventoryAfter()) + "件")
                  .setText(R.id.difference, (difference > 0 ? "+" + DecimalUtils.formatPlain(difference) : DecimalUtils.formatPlain(difference)) + "件");
        }

        helper.setText(R.id.amount, DecimalUtils.formatNumber(item.getProfitLoss()));
        // Even layout positions take bg_item_even and odd ones bg_item_odd.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
