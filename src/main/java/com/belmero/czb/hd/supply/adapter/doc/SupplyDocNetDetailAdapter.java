/*
 * Binds the detail list of one supply document, where every row uses the same layout whatever its
 * type. DETAIL_TYPE rows show a SupplyOrderItem with count, weight, price, money and an optional
 * basket line. SALE_BASKET_TYPE rows show a standalone BasketItem with name, count, price and
 * money. The row number and the gray/white striping come from the holder's layout position rather
 * than from the data, so both follow display order.
 */
package com.belmero.czb.hd.supply.adapter.doc;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;

import java.util.List;

public class SupplyDocNetDetailAdapter extends BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Both types map to one layout, so the two branches of convert fill the same view ids.
     */
    public SupplyDocNetDetailAdapter(@Nullable List<MultiTypeItem> data) {
        super(data);
        addItemType(MultiTypeItem.DETAIL_TYPE, R.layout.item_list_supply_doc_net_detail);
        addItemType(MultiTypeItem.SALE_BASKET_TYPE, R.layout.item_list_supply_doc_net_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {

        // Layout position is zero-based, so the first row shows 1. This number is set before the
        // switch and therefore applies to product rows and basket rows alike.
        helper.setText(R.id.item_list_supply_doc_net_detail_product_no, String.valueOf(helper.getLayoutPosition() + 1));

        switch (item.getItemType()) {
            case MultiTypeItem.DETAIL_TYPE: { // 单据商品
                // Item types are checked against the data class only through this cast, so a
                // DETAIL_TYPE item must carry a SupplyOrderItem.
                SupplyOrderItem product = (SupplyOrderItem) item.getData();
                helper.setText(R.id.item_list_supply_doc_net_detail_product_name, product.getProductName());
                UnitType unitType = UnitType.of(product.getSupplyMode());

                // The quantity that matches the unit mode is drawn in deep red: the count for
                // PACKAGE here, and the weight for WEIGHT below. The other figure keeps the
                // layout's default colour.
                SpanUtils.Builder builder = SpanUtils.empty();
                builder.append2(NullableValues.doubleToStringWithFlag(product.getProductCount(), true));
                if (unitType == UnitType.PACKAGE) {
                    builder.foreground(mContext.getResources().getColor(R.color.colorRedDeep));
                }

                helper.setText(R.id.item_list_supply_doc_net_detail_product_count, builder.build());

                SpanUtils.Builder builder2 = SpanUtils.empty();
                builder2.append2(NullableValues.doubleToStringWithFlag(product.getSupplyWeight(), true));
                if (unitType == UnitType.WEIGHT) {
                    builder2.foreground(mContext.getResources().getColor(R.color.colorRedDeep));
                }
                helper.setText(R.id.item_list_supply_doc_net_detail_product_weight, builder2.build());

                // Price and money use different formatters; money goes through formatAbs with the
                // flag set, while price uses formatNumber.
                helper.setText(R.id.item_list_supply_doc_net_detail_product_price, DecimalUtils.formatNumber(product.getSupplyPrice()));
                helper.setText(R.id.item_list_supply_doc_net_detail_product_money, DecimalUtils.formatAbs(product.getRealMoney(), true));

                // 有篮子时才显示
                helper.setGone(R.id.item_list_supply_doc_net_detail_product_basket, NullableValues.doubleValueOrZero(product.getBasketCount()) != 0D);

                // 篮子显示
                String basketDisplay = product.getBasketTypeName() +
                        ": " + DecimalUtils.formatText(product.getBasketCount(), true) +
                        "×" + DecimalUtils.formatNumber(product.getUnitBasketPrice()) +
                        "=" + DecimalUtils.formatAbs(product.getBasketMoney(), true);
                // The basket text is built and set even when the line is hidden. It reads as the
                // type name, then count, unit price and money joined by ": ", "×" and "=".
                // Example: 2 baskets at 5 each give the type name, then 2 × 5, then = and the
                // basket money.
                helper.setText(R.id.item_list_supply_doc_net_detail_product_basket, basketDisplay);

                break;
            }
            case MultiTypeItem.SALE_BASKET_TYPE: { // 单据篮子
                // A basket row fills name, count, price and money only. In this branch the weight
                // cell, the basket line and any colour spans are not set.
                BasketItem basketItem = (BasketItem) item.getData();
                String basketName = basketItem.getBasketTypeName();
                helper.setText(R.id.item_list_supply_doc_net_detail_product_name, basketName);
                helper.setText(R.id.item_list_supply_doc_net_detail_product_count, DecimalUtils.formatPlain(basketItem.getBasketCount()));
                helper.setText(R.id.item_list_supply_doc_net_detail_product_price, DecimalUtils.formatNumber(basketItem.getUnitBasketPrice()));
                helper.setText(R.id.item_list_supply_doc_net_detail_product_money, DecimalUtils.formatNumber(basketItem.getBasketMoney()));

                break;
            }
        }

        // Even layout positions get the gray background and odd ones white, so the first row,
        // numbered 1, is gray.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_bg_gray : R.drawable.item_bg_white);
    }
}
