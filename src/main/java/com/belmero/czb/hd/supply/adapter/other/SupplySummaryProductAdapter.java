/*
 * Renders one row per supply order item, combining document details (supplier, bill type label, a
 * colored date range that includes the supply code, quantity, settlement money, margin and pay
 * modes) with a single product line. That product line always shows "1" as its number and gets its
 * quantity text from a SpanUtils builder. PACKAGE mode lists count before weight, every other mode
 * lists weight before count, and any part that doubleValueOrZero reports as zero is left out.
 */
package com.belmero.czb.hd.supply.adapter.other;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.List;

/**
 * 汇总商品adapter
 */
public class SupplySummaryProductAdapter extends ByBaseQuickAdapter<SupplyOrderItem, BaseViewHolder> {

    public SupplySummaryProductAdapter(BaseActivity context, List<SupplyOrderItem> data) {
        super(context, R.layout.item_supply_summary_product, data);
        showDefaultEmptyView();
    }

    /**
     * 设置数据
     *
     * @param helper 试图holder
     * @param item   数据
     */
    @Override
    protected void convert(BaseViewHolder helper, SupplyOrderItem item) {
        // Used for the bill type label.
        BillType billType = BillType.of(item.getDocumentType());

        // Position plus one, taken from the holder's layout position rather than the data index.
        helper.setText(R.id.other_summary_item_supply_number_tv, String.valueOf(helper.getLayoutPosition() + 1));
        // 供应商
        helper.setText(R.id.other_item_supply_summary_supply_dw, item.getSupplierName());
        // 单据类型
        helper.setText(R.id.other_item_supply_summary_bill_type, billType.getShoreDesc());
        // 送货时间
        helper.setText(R.id.other_item_supply_summary_ship_time, AppHelper.buildColoredDateRange(
                mContext, item.getCreatedTime(), item.getRecordedTime(), item.getSupplyCode())
        );
        // 供货数量
        helper.setText(R.id.other_item_supply_summary_supply_count, AppHelper.formatPieceWeight(item.getProductCount(), item.getSupplyWeight()));
        // 结算价
        helper.setText(R.id.other_item_supply_summary_supply_price, DecimalUtils.formatNumber(item.getRealMoney()));
        // 毛利率
        helper.setText(R.id.other_summary_item_mll_tv, NullableValues.doubleToStringOrEmpty(item.getMlMoney()));
        // 支付方式
        helper.setText(R.id.other_item_supply_summary_pay_type, AppHelper.formatPayModesSkipZero(item.getPayModes()));

        // 序号
        helper.setText(R.id.other_item_supply_summary_product_number, "1");
        // 商品名
        helper.setText(R.id.other_summary_item_product_name_tv, item.getProductName());

        // If both count and weight are zero, nothing is appended and the field shows whatever the
        // empty builder builds.
        SpanUtils.Builder builder = SpanUtils.empty();
        // For example, PACKAGE with count 3 and weight 2.5 appends the count text and then the
        // weight text; another mode with count 0 and weight 2.5 appends only the weight text.
        if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE) {
            if (NullableValues.doubleValueOrZero(item.getProductCount()) != 0) {
                builder.append2(DecimalUtils.formatPlain(item.getProductCount()) + "\u4ef6");
            }
            if (NullableValues.doubleValueOrZero(item.getSupplyWeight()) != 0) {
                builder.append2(DecimalUtils.formatPlain(item.getSupplyWeight()) + AppHelper.getWeightUnit());
            }
        } else {
            if (NullableValues.doubleValueOrZero(item.getSupplyWeight()) != 0) {
                builder.append2(DecimalUtils.formatPlain(item.getSupplyWeight()) + AppHelper.getWeightUnit());
            }
            if (NullableValues.doubleValueOrZero(item.getProductCount()) != 0) {
                builder.append2(DecimalUtils.formatPlain(item.getProductCount()) + "\u4ef6");
            }
        }

        // 供货单位
        helper.setText(R.id.other_item_supply_summary_supply_type, builder.build());
        // 单价
        helper.setText(R.id.other_item_supply_summary_unit_price, DecimalUtils.formatNumber(item.getSupplyPrice()));
        // 金额
        helper.setText(R.id.other_item_supply_summary_money, DecimalUtils.formatNumber(item.getRealMoney()));
    }
}
