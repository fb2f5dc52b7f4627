/*
 * Shows an order's product lines in one layout: product code, name, piece count, and a unit price
 * whose suffix depends on the sale mode. Row backgrounds alternate by position.
 */
package com.belmero.czb.hd.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;

import java.util.List;

/**
 * 订单详情adapter
 */
public class OrderDetailAdapter extends BaseQuickAdapter<NoticeOrderDetail, BaseViewHolder> {

    public OrderDetailAdapter(@Nullable List<NoticeOrderDetail> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeOrderDetail item) {
        helper.setText(R.id.tv_product_code, item.getProductCode());
        helper.setText(R.id.tv_product_name, item.getProductName());
        // A null count becomes 0.0. Joining a double to the string gives text such as "2.0件" for a
        // count of 2.
        helper.setText(R.id.tv_product_count,
                NullableValues.getDoubleOrDefault(item.getProductCount(), 0d) + "件");
        // WEIGHT shows price + "/" + weight unit, and PACKAGE shows price + "/件". Any other kind
        // leaves the price text untouched by this bind.
        if (ProductKind.of(item.getProductSaleMode()) == ProductKind.WEIGHT) {
            helper.setText(R.id.tv_product_price,
                    DecimalUtils.formatNumber(item.getProductPrice()) + "/" + AppHelper.getWeightUnit());
        } else if (ProductKind.of(item.getProductSaleMode()) == ProductKind.PACKAGE) {
            helper.setText(R.id.tv_product_price,
                    DecimalUtils.formatNumber(item.getProductPrice()) + "/件");
        }
        // Even layout positions get the low background and odd positions the high one, so position
        // 0 is low and position 1 is high.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_common_item_low : R.drawable.bg_common_item_high);
    }
}
