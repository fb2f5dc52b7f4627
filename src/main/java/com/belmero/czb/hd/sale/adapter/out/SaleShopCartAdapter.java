/*
 * Renders the sale's cart lines, one row per Product, with a shortened name, the quantity being
 * sold, basket and extra-fee fields, a row number and a delete button. Split sales and whole sales
 * take different paths for both name and quantity text, and split sales hide the basket and
 * extra-fee fields. Row backgrounds alternate by position. It extends the library's
 * BaseQuickAdapter directly and takes no activity, so resources come from the library's mContext
 * field.
 */
package com.belmero.czb.hd.sale.adapter.out;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

/**
 * 销售购物车产品列表
 */
public class SaleShopCartAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public SaleShopCartAdapter(@Nullable List<Product> data) {
        // The one-argument form passes false as the unpack flag.
        this(data, false);
    }

    public SaleShopCartAdapter(@Nullable List<Product> data, boolean unpackEnabled) {
        super(R.layout.item_sale_shopcart, data);
        this.unpackEnabled = unpackEnabled;
    }

    private boolean unpackEnabled;

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        SpanUtils.Builder productNameBuilder = SpanUtils.empty();

        // A split line gets a gray, smaller prefix line naming the split kind. Any unpack mode
        // other than pieces is labelled as split weight.
        if (item.isUnpackSale()) {
            ProductUnitType unpackType = ProductUnitType.of(item.getUnpackMode());
            if (unpackType == ProductUnitType.PACKAGE) {
                productNameBuilder.appendLine("拆分件数");
            } else {
                productNameBuilder.appendLine("拆分重量");
            }
            productNameBuilder.foreground(mContext.getResources().getColor(R.color.dimgray));
            productNameBuilder.absoluteSize(mContext.getResources().getDimensionPixelSize(R.dimen.base_text_sub));
        }

        String productName = item.getProductName();
        // Names longer than four characters are cut to the first four, so a five-character name
        // loses its last character. Shorter names show whole.
        productNameBuilder.append2(item.getProductName().length() > 4 ? item.getProductName().substring(0, 4) : productName);

        helper.setText(R.id.item_center_one, productNameBuilder.build());


        // 文字描述部分
        SpanUtils.Builder builder = SpanUtils.empty();

        // For a split line the quantity comes from getTempUnpackCount, in pieces or in the weight
        // unit, coloured red.
        if (item.isUnpackSale()) {
            ProductUnitType unpackType = ProductUnitType.of(item.getUnpackMode());
            if (unpackType == ProductUnitType.PACKAGE) {
                builder.append2(DecimalUtils.formatPlain(item.getTempUnpackCount()) + "件");
            } else {
                builder.append2(DecimalUtils.formatPlain(item.getTempUnpackCount()) + AppHelper.getWeightUnit());
            }

            builder.foreground(mContext.getResources().getColor(R.color.red));
        } else {
            ProductKind productKind = ProductKind.of(item.getSaleMode());
            // 包装|称重
            if (productKind == ProductKind.PACKAGE) {
                builder.appendLine(DecimalUtils.formatPlain(item.getTempSaleCount()) + "件");
                builder.foreground(mContext.getResources().getColor(R.color.red));

                if (NullableValues.doubleValueOrZero(item.getPackageWeight()) != 0) {
                    // Total weight is pieces × package weight, e.g. 3 pieces of 20 give 60. It is
                    // shown only when a package weight is set.
                    builder.append2(DecimalUtils.productText(item.getTempSaleCount(), item.getPackageWeight()) + AppHelper.getWeightUnit());
                }
            } else {
                // Net weight is sale weight minus both tares, e.g. 50 − 2 − 0.5 = 47.5. A nonzero
                // piece count follows on the next line.
                builder.appendLine(DecimalUtils.subtractAllText(item.getTempSaleWeight(), item.getPeelWeight(), item.getPeelWeight2()) + AppHelper.getWeightUnit());
                builder.foreground(mContext.getResources().getColor(R.color.red));

                if (NullableValues.doubleValueOrZero(item.getTempSaleCount()) != 0) {
                    builder.append2(DecimalUtils.formatPlain(item.getTempSaleCount()) + "件");
                }
            }
        }

        helper.setText(R.id.item_bottom_L_one_one, builder.build());

        // The basket block shows only for a basket-enabled product in a whole sale.
        helper.setGone(R.id.layout_fill_basket, NullableValues.getBooleanOrDefault(item.getEnableBasket(), false) && !item.isUnpackSale());//拆零销售不显示挑费
        // Basket text is filled even when the block is hidden, e.g. "3×5" for 3 baskets at 5 each.
        helper.setText(R.id.tv_centerL_two_two, DecimalUtils.formatPlain(item.getBasketCount()) + "×" + DecimalUtils.formatNumber(item.getUnitBasketPrice()));
        helper.setText(R.id.tv_centerL_two_one, item.getBasketTypeName());

        // Like baskets, the extra-fee tag shows only when enabled and not a split sale.
        helper.setGone(R.id.tv_extra_tag, NullableValues.getBooleanOrDefault(item.getEnableExtra(), false) && !item.isUnpackSale());
        helper.setText(R.id.tv_centerL_three_two, DecimalUtils.formatPlain(item.getExtraCount()) + "×" + DecimalUtils.formatNumber(item.getExtraPrice()));
        helper.setText(R.id.tv_centerL_three_one, AppHelper.getExtraFee());

        // 显示序号
        helper.setText(R.id.item_centerR_one, String.valueOf(helper.getLayoutPosition() + 1));

        // 1,3 用一样的背景色
        helper.addOnClickListener(R.id.iv_main_shop_cart_item_delete);
        // Even layout positions get gainsboro and odd ones the other colour, so positions 0 and 2
        // (numbered 1 and 3) match.
        helper.itemView.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.gainsboro) : mContext.getResources().getColor(R.color.gold_primary_dark_long));
    }
}
