/*
 * Binds one line item of a sale document per row: its quantity and weight, price, subtotal, and
 * optional tare, basket and extra-fee lines. The base quick-adapter calls convert for each visible
 * row. Because row views are recycled, convert first resets the colour, drawable and gravity of
 * the count and weight cells, then styles them for the current item. Split (unpacked) items show
 * only the split quantity, with a split tag, in one cell. Other items show both count and weight
 * and highlight the cell that matches the sale mode.
 */
package com.belmero.czb.hd.sale.adapter.gd;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

/**
 * 销售单据商品明细
 */
public class SaleGdDetailAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    /**
     * The layout is fixed to item_gd_product_sale, and the list handed to the base adapter may be
     * null.
     */
    public SaleGdDetailAdapter(BaseActivity context, @Nullable List<SaleDetailInfo> data) {
        super(context, R.layout.item_gd_product_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {
        // The row index is 1-based, so layout position 0 shows "1".
        helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_product_name, item.getProductName());

        TextView tvCount = helper.getView(R.id.tv_package_count);
        TextView tvWeight = helper.getView(R.id.tv_weight);

        // This reset is needed because views are reused: otherwise a purple colour or split tag
        // left by an earlier split row would stay on an unsplit one.
        tvCount.setTextColor(mContext.getResources().getColor(R.color.black));
        tvWeight.setTextColor(mContext.getResources().getColor(R.color.black));
        tvCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCount.setGravity(Gravity.CENTER);
        tvWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvWeight.setGravity(Gravity.CENTER);

        // A null unpack flag counts as not split.
        if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
            ProductKind saleMode = ProductKind.of(item.getSaleMode());
            // Only PACKAGE highlights the count cell; every other sale mode highlights the weight
            // cell.
            if (saleMode == ProductKind.PACKAGE) {
                tvCount.setTextColor(mContext.getResources().getColor(R.color.purple_bg));
            } else {
                tvWeight.setTextColor(mContext.getResources().getColor(R.color.purple_bg));
            }
            tvCount.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductCount()));
            tvWeight.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductWeight()));
        } else {
            // Only the PACKAGE and WEIGHT unpack modes set text here: the split quantity goes into
            // the count cell or the weight cell, and the other cell is blanked.
            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
            if (unpackMode == ProductUnitType.PACKAGE) {
                tvCount.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvCount.setGravity(Gravity.CENTER_VERTICAL);
                tvCount.setTextColor(mContext.getResources().getColor(R.color.purple_bg));
                tvCount.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));
                tvWeight.setText("");
            } else if (unpackMode == ProductUnitType.WEIGHT) {
                tvWeight.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvWeight.setGravity(Gravity.CENTER_VERTICAL);
                tvWeight.setTextColor(mContext.getResources().getColor(R.color.purple_bg));
                tvCount.setText("");
                tvWeight.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));
            }
        }

        // 售价
        helper.setText(R.id.tv_sale_price, DecimalUtils.formatNumber(item.getProductPrice()));
        // 小计
        helper.setText(R.id.tv_sale_money, DecimalUtils.formatNumber(item.getSaleMoney()));

        // The tare line is made visible when either tare flag is true, and null flags count as
        // false.
        boolean peelFlag = NullableValues.getBooleanOrDefault(item.getPeelFlag(), false);
        boolean peelFlag2 = NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false);
        helper.setGone(R.id.tv_peel_info, peelFlag || peelFlag2);
        // The tare segment reads count × unit tare = total tare, for example 3, 0.5 and 1.5.
        String valsPeel = NullableValues.getBooleanOrDefault(item.getPeelFlag(), false) ? ("  皮重:" +
                DecimalUtils.formatText(item.getPeelCount(), true) + '×' + DecimalUtils.formatPlain(item.getUnitPeelWeight()) + '=' + DecimalUtils.formatText(item.getPeelWeight(), true)) : "";
        // The tare text is set even when the line is hidden, with gross weight first; net 10, tare
        // 1.5 and second tare 0.2 give a gross of 11.7.
        String valsPeel2 = NullableValues.getBooleanOrDefault(item.getPeelFlag2(), false) ? "  二皮:" + DecimalUtils.formatText(item.getPeelWeight2(), true) : "";
        // 毛重为净重、皮重与二皮之和
        helper.setText(R.id.tv_peel_info, "毛重:" + DecimalUtils.formatText(DecimalUtils.sum(new Double[]{
                item.getProductWeight(), item.getPeelWeight(), item.getPeelWeight2()}), true)
                + valsPeel + valsPeel2);

        // The basket line is visible only when the basket flag is true.
        helper.setGone(R.id.tv_basket, NullableValues.getBooleanOrDefault(item.getBasketFlag(), false));
        // Basket text reads type name: count × unit price = money, for example 4 × 2 = 8.
        helper.setText(R.id.tv_basket, item.getBasketTypeName() + ": " + DecimalUtils.formatPlain(item.getBasketCount())
                + '×' + DecimalUtils.formatNumber(item.getUnitBasketPrice()) + '=' + DecimalUtils.formatNumber(item.getBasketMoney()));

        // The extra-fee line follows the same visibility rule, driven by its own flag, and its
        // label comes from AppHelper.getExtraFee.
        helper.setGone(R.id.tv_extra, NullableValues.getBooleanOrDefault(item.getExtraFlag(), false));
        helper.setText(R.id.tv_extra, AppHelper.getExtraFee() + ": " + DecimalUtils.formatPlain(item.getExtraCount())
                + '×' + DecimalUtils.formatNumber(item.getExtraPrice()) + '=' + DecimalUtils.formatNumber(item.getExtraMoney()));

        // Backgrounds alternate by layout position: even positions, including the first row, get
        // gap_table_bg and odd positions get the grey variant.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.gap_table_bg : R.drawable.gap_table_bg_grey);
    }
}
