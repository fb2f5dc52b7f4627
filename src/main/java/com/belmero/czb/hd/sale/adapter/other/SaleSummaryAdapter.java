/*
 * Renders one table row per SaleProductSummary in a sales summary: a 1-based row number,
 * quantities, weight, income, a unit price and remaining stock. The product's supply mode decides
 * whether unit price and stock are shown per piece or per weight. An EmptyView is set up front as
 * the placeholder for an empty list.
 */
package com.belmero.czb.hd.sale.adapter.other;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.sale.bean.SaleProductSummary;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 销售汇总表格
 */
public class SaleSummaryAdapter extends ByBaseQuickAdapter<SaleProductSummary, BaseViewHolder> {

    public SaleSummaryAdapter(BaseActivity mContext, @Nullable List<SaleProductSummary> data) {
        super(mContext, R.layout.item_sale_summary, data);
        setEmptyView(new EmptyView(mContext).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleProductSummary item) {
        // Row numbers come from the layout position, so the first row shows 1.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.item_center_one, item.getProductName());

        // When both counts are zero the cell stays blank. Otherwise a nonzero split count goes in
        // parentheses: count 5 with split 2 gives "5(2)", and count 5 alone gives "5".
        if (item.getTotalCount() == 0 && item.getUnpackTotalCount() == 0) {
            helper.setText(R.id.tv_cart_total, "");
        } else {
            String text;
            if (item.getUnpackTotalCount() != 0) {
                text = DecimalUtils.formatPlain(item.getTotalCount()) + "(" + DecimalUtils.formatPlain(item.getUnpackTotalCount()) + ")";
            } else {
                text = DecimalUtils.formatPlain(item.getTotalCount());
            }

            helper.setText(R.id.tv_cart_total, text);
        }

        // The weight cell shows whole-sale weight plus split weight.
        helper.setText(R.id.tv_product, NullableValues.doubleToPlainStringOrEmpty(DecimalUtils.add2(item.getTotalWeight(), item.getUnpackTotalWeight())));
        helper.setText(R.id.tv_income, DecimalUtils.formatNumber(item.getTotalRealMoney()));

        helper.setText(R.id.item_right_five, NullableValues.doubleToStringOrEmpty(item.getMlMoney()));
        // The price cell is cleared first because the package branch may not write it, and a
        // recycled holder would otherwise keep the previous row's price.
        helper.setText(R.id.tv_total, "");

        helper.setTextColor(R.id.tv_cart_total, mContext.getResources().getColor(R.color.tecent_primary));
        helper.setTextColor(R.id.tv_product, mContext.getResources().getColor(R.color.tecent_primary));

        UnitType supplyMode = UnitType.of(item.getSupplyMode());
        if (supplyMode == UnitType.PACKAGE) {
            // 无拆分时按件计算成交单价
            if (item.getUnpackTotalCount() == 0 && item.getUnpackTotalWeight() == 0 && item.getTotalCount() != 0) {
                // Only with no split quantities does the whole count cover all income, e.g. income
                // 300 over 5 pieces gives a per-piece price of 60.
                helper.setText(R.id.tv_total, DecimalUtils.divideFixed2String(item.getTotalRealMoney(), item.getTotalCount()));
            }

            // 库存 件
            helper.setText(R.id.tv_inventory, DecimalUtils.formatPlain(item.getInventoryCount()) + "件");
        } else {
            double weight = DecimalUtils.add2(item.getTotalWeight(), item.getUnpackTotalWeight());
            // The weight price divides income by total weight including split weight, e.g. income
            // 120 over 8 + 2 = 10 gives 12.
            helper.setText(R.id.tv_total, DecimalUtils.divideFixed2String(item.getTotalRealMoney(), weight));

            // 库存 重量
            helper.setText(R.id.tv_inventory, DecimalUtils.formatPlain(item.getInventoryWeight()) + AppHelper.getWeightUnit());
        }
    }

}
