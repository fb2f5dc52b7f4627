/*
 * Fills dialog rows for an order's product lines: a 1-based position, the name, a combined piece
 * and weight text, the price and the money.
 */
package com.belmero.czb.hd.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;

import java.util.List;

/**
 * 订单详情 dialog adapter
 */
public class OrderDetailDialogAdapter extends BaseQuickAdapter<NoticeOrderDetail, BaseViewHolder> {

    public OrderDetailDialogAdapter(@Nullable List<NoticeOrderDetail> data) {
        super(R.layout.item_notice_order_detail_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeOrderDetail item) {
        // Adds 1 to the layout position with no header offset, so layout position 0 is shown as
        // "1".
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_product_name, item.getProductName());
        // AppHelper.formatPieceWeight builds the count cell from both the piece count and the
        // weight.
        helper.setText(R.id.tv_product_count, AppHelper.formatPieceWeight(item.getProductCount(), item.getProductWeight()));
        helper.setText(R.id.tv_product_price, NullableValues.doubleToStringOrEmpty(item.getProductPrice()));
        helper.setText(R.id.tv_product_money, NullableValues.doubleToStringOrEmpty(item.getProductMoney()));
    }
}
