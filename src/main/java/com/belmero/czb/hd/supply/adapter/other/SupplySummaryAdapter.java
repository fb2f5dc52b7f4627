/*
 * Shows one summary row per product stat: a row number, the name, an average price, count, weight,
 * money and margin. The average is total real money divided by total weight when the supply mode
 * resolves to WEIGHT, and by total count for any other mode; a zero divisor shows "0.00" instead
 * of dividing. For example, money 100 over weight 8 divides to 12.5, shown to two decimals.
 */
package com.belmero.czb.hd.supply.adapter.other;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.basket.document.SupplyProductStat;

import java.util.List;

/**
 * 汇总adapter
 */
public class SupplySummaryAdapter extends ByBaseQuickAdapter<SupplyProductStat, BaseViewHolder> {

    public SupplySummaryAdapter(BaseActivity context, List<SupplyProductStat> data) {
        super(context, R.layout.item_supply_summary, data);
        showDefaultEmptyView();
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyProductStat item) {
        // The number is the layout position plus one, so it follows the holder's position rather
        // than the index in the data.
        helper.setText(R.id.other_summary_item_supply_number_tv, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.other_summary_item_product_name_tv, item.getProductName());

        // 根据销售类型设置平均价
        UnitType unitType = UnitType.of(item.getSupplyMode());

        // 设置平均价
        helper.setText(
                R.id.other_summary_item_supply_price_tv,
                unitType == UnitType.WEIGHT
                        ? (item.getTotalWeight() != 0 ? DecimalUtils.divideFixed2String(item.getTotalRealMoney(), item.getTotalWeight()) : "0.00")
                        : (item.getTotalCount() != 0 ? DecimalUtils.divideFixed2String(item.getTotalRealMoney(), item.getTotalCount()) : "0.00")
        );

        // Count and weight use formatPlain; money and margin use formatNumber.
        helper.setText(R.id.other_summary_item_count_tv, DecimalUtils.formatPlain(item.getTotalCount()));
        helper.setText(R.id.other_summary_item_weight_tv, DecimalUtils.formatPlain(item.getTotalWeight()));
        helper.setText(R.id.other_summary_item_money_tv, DecimalUtils.formatNumber(item.getTotalRealMoney()));

        // 设置毛利
        helper.setText(R.id.other_summary_item_mll_tv, DecimalUtils.formatNumber(item.getMlMoney()));
    }
}
