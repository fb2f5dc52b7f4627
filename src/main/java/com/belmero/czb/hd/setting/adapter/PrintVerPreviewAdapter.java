/*
 * Fills each sale-detail row of a vertical print preview with the name and three labelled styled
 * lines: quantity, unit price and amount. Each line is built with a fresh SpanUtils builder. Flags
 * read from preferences when the adapter is created (default true) decide whether a value or "***"
 * follows each label. The separator under a row is hidden on the last data row.
 */
package com.belmero.czb.hd.setting.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class PrintVerPreviewAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    /** 显示称重信息 */
    private boolean showWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
    /** 显示单价信息 */
    private boolean showPrice = SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true);
    /** 显示金额信息 */
    private boolean showMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

    public PrintVerPreviewAdapter(BaseActivity context, @Nullable List<SaleDetailInfo> data) {
        super(context, R.layout.item_ver_print_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {
        helper.setText(R.id.tv_name, item.getProductName());

        // A new builder per row keeps spans from earlier bindings off this row's text.
        SpanUtils.Builder builder = SpanUtils.empty();

        builder.append2("数量:");

        // When weight is hidden, only the label and "***" are shown and both quantities are
        // skipped.
        if (showWeight) {
            // 散装
            if (ProductKind.of(item.getSaleMode()) != ProductKind.PACKAGE) {
                // Null is treated as 0, so a zero or missing weight adds neither number nor unit.
                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0d) != 0d) {
                    builder.append2(DecimalUtils.formatPlain(item.getProductWeight()));
                    // absoluteSize is called right after the leading number and before its unit.
                    // The second quantity on the same line gets no such call.
                    builder.absoluteSize(mContext.getResources().getDimensionPixelSize(R.dimen.size_base));
                    builder.append2(AppHelper.getWeightUnit());
                }

                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0d) {
                    builder.append2(DecimalUtils.formatPlain(item.getProductCount()));
                    builder.append2("件");
                }

            } else {    // 包装

                // For package items the piece count leads and gets the size call; the weight
                // follows without one.
                if (NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) != 0d) {
                    builder.append2(DecimalUtils.formatPlain(item.getProductCount()));
                    builder.absoluteSize(mContext.getResources().getDimensionPixelSize(R.dimen.size_base));
                    builder.append2("件");
                }

                if (NullableValues.getDoubleOrDefault(item.getProductWeight(), 0d) != 0d) {
                    builder.append2(DecimalUtils.formatPlain(item.getProductWeight()));
                    builder.append2(AppHelper.getWeightUnit());
                }

            }
        } else {
            builder.append2("***");
        }


        // 设置数量
        helper.setText(R.id.tv_count, builder.build());



        // Price and money each use their own builder, so masking one does not affect the other.
        SpanUtils.Builder priceBuilder = SpanUtils.empty();
        priceBuilder.append2("单价:");
        if (showPrice) {
            // Price is formatted with formatAbs, while money below uses formatNumber.
            priceBuilder.append2(DecimalUtils.formatAbs(item.getProductPrice(), true));
        } else {
            priceBuilder.append2("***");
        }

        helper.setText(R.id.tv_price, priceBuilder.build());


        SpanUtils.Builder moneyBuilder = SpanUtils.empty();
        moneyBuilder.append2("金额:");
        if (showMoney) {
            moneyBuilder.append2(DecimalUtils.formatNumber(item.getRealMoney()));
            // The size call follows the money number, just as it does for the leading quantity.
            moneyBuilder.absoluteSize(mContext.getResources().getDimensionPixelSize(R.dimen.size_base));
        } else {
            moneyBuilder.append2("***");
        }
        helper.setText(R.id.tv_money, moneyBuilder.build());

        // The layout position minus the header count gives the data index, and a false argument
        // hides the divider. With 1 header and 3 items, the last row has position 3, index 2,
        // which equals size minus 1, so its divider is hidden.
        helper.setGone(
                R.id.divide_view,
                helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1
        );
    }
}
