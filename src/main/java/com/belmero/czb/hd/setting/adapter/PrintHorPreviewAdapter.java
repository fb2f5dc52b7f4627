/*
 * Fills each sale-detail row of a horizontal print preview with name, quantity text, unit price
 * and amount. Three flags are read from stored preferences when the adapter is created, each
 * defaulting to true. Each flag decides whether its column shows the value or "***". The quantity
 * text joins weight and piece count in an order that depends on whether the item is a package
 * kind.
 */
package com.belmero.czb.hd.setting.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class PrintHorPreviewAdapter extends BaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    /** 显示称重信息 */
    private boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
    /** 显示单价信息 */
    private boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
    /** 显示金额信息 */
    private boolean showMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

    public PrintHorPreviewAdapter(@Nullable List<SaleDetailInfo> data) {
        super(R.layout.item_hor_print_preview, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {
        helper.setText(R.id.tv_name, item.getProductName());

        // Starts empty, so a row whose weight and count are both null or zero shows a blank
        // quantity.
        String count = "";
        // 散装
        if (ProductKind.of(item.getSaleMode()) != ProductKind.PACKAGE) {
            // Null is read as 0, so a missing value is skipped like a zero one. For a non-package
            // item with weight 2.5 and count 3, the text is the formatted weight, the weight unit,
            // the formatted count, then "件".
            if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0d) != 0d) {
                count = "" + DecimalUtils.formatText(item.getProductWeight(), true);
                count += AppHelper.getWeightUnit();
            }
            if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0d) {
                count += DecimalUtils.formatText(item.getProductCount(), true);
                count += "件";
            }
        } else {    // 包装
            // For package items the count comes first and the weight second.
            if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0d) {
                count += DecimalUtils.formatText(item.getProductCount(), true);
                count += "件";
            }
            if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0d) != 0d) {
                count += DecimalUtils.formatText(item.getProductWeight(), true);
                count += AppHelper.getWeightUnit();
            }
        }

        // Hiding weight masks the whole quantity text, including the piece count.
        helper.setText(R.id.tv_count, !showWeight ? "***" : count);

        helper.setText(R.id.tv_price, showPrice ? DecimalUtils.formatNumber(item.getProductPrice()) : "***");
        helper.setText(R.id.tv_money, showMoney ? DecimalUtils.formatNumber(item.getRealMoney()) : "***");
    }

}
