/*
 * Binds a mixed list of MultiTypeItem rows to three layouts chosen by view type: 2 is an order
 * summary row, 3 is one product line of an order, and 5 is an order's remark and state row. Types
 * 2 and 5 cast the item payload to NoticeOrder and type 3 casts it to NoticeOrderDetail, so each
 * item's type and payload must match. The order's state code goes through
 * NoticeOrderStatus.codeOf, and the result sets the state label, the colours and the arrow tint.
 * Taps on tvState, tvIssueBill and tvOrderState are registered as child clicks for the adapter's
 * listener.
 */
package com.belmero.czb.hd.order.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;

import java.util.List;

public class OrderAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Each registered type is tied to its layout here, and the switch in convert handles these
     * same three numbers.
     */
    public OrderAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        addItemType(2, R.layout.item_notice_order_complex);
        addItemType(3, R.layout.item_notice_order_detail);
        addItemType(5, R.layout.item_notice_order_total);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Any view type other than 2, 3 or 5 matches no case and binds nothing.
        switch (helper.getItemViewType()) {
            case 2:
                // A payload that is not a NoticeOrder throws ClassCastException here.
                NoticeOrder noticeOrder = (NoticeOrder) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(noticeOrder.getPosition()));
                // The name cell has two lines: the order code, then the created time in
                // month-to-second format.
                helper.setText(R.id.tv_name, noticeOrder.getOrderCode() + "\n" + DateUtils.format(noticeOrder.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
                // Only non-zero parts are added. A null or zero count drops the piece part and
                // keeps only weight plus unit. If both are zero, tv_count is set to an empty
                // string.
                StringBuilder countSb = new StringBuilder();
                if (NullableValues.doubleValueOrZero(noticeOrder.getProductCount()) != 0.0) {
                    countSb.append(DecimalUtils.formatPlain(noticeOrder.getProductCount()));
                    countSb.append("件");
                }
                if (NullableValues.doubleValueOrZero(noticeOrder.getProductWeight()) != 0.0) {
                    countSb.append(DecimalUtils.formatPlain(noticeOrder.getProductWeight()));
                    countSb.append(AppHelper.getWeightUnit());
                }
                helper.setText(R.id.tv_count, countSb.toString());
                helper.setText(R.id.tv_money, NullableValues.doubleToStringOrEmpty(noticeOrder.getProductMoney()));
                // A null vip code, or the code "0000", takes the non-member branch: the alias name
                // is shown, with the nickname (null turned into empty) as the fallback for
                // defaultIfEmpty.
                if (noticeOrder.getVipCode() == null || noticeOrder.getVipCode().equals("0000")) {
                    helper.setText(R.id.tvVipName, StringUtils.defaultIfEmpty(noticeOrder.getAliasName(), StringUtils.nullToEmpty(noticeOrder.getNickName())));
                } else {
                    helper.setText(R.id.tvVipName, noticeOrder.getVipName());
                }
                // codeOf can return null for a state it does not recognise, and the next branch
                // handles that case.
                NoticeOrderStatus noticeOrderStatus = NoticeOrderStatus.codeOf(noticeOrder.getState());
                // An unknown state code clears tvState.
                if (noticeOrderStatus != null) {
                    helper.setText(R.id.tvState, noticeOrderStatus.getState());
                    helper.setTextColor(R.id.tvState, mContext.getResources().getColor(noticeOrderStatus.getTextColor()));
                } else {
                    helper.setText(R.id.tvState, "");
                }
                // The arrow drawable is fetched on every bind and then tinted, so the tint follows
                // each row's state.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_right_arrow);
                Drawable tintedDrawable;
                // APPROVED and ISSUED colour the issue-bill text and arrow cyan_linen. Every other
                // state, including an unrecognised one (null), uses red_d000.
                if (noticeOrderStatus == NoticeOrderStatus.APPROVED || noticeOrderStatus == NoticeOrderStatus.ISSUED) {
                    helper.setTextColor(R.id.tvIssueBill, mContext.getResources().getColor(R.color.cyan_linen));
                    tintedDrawable = DrawableTinter.tintDrawable(drawable, mContext.getResources().getColor(R.color.cyan_linen));
                } else {
                    helper.setTextColor(R.id.tvIssueBill, mContext.getResources().getColor(R.color.red_d000));
                    tintedDrawable = DrawableTinter.tintDrawable(drawable, mContext.getResources().getColor(R.color.red_d000));
                }
                TextView tvIssueBill = helper.getView(R.id.tvIssueBill);
                tvIssueBill.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedDrawable, null);
                // Only ISSUED shows "已出单". APPROVED shares the cyan colour but keeps the "出单"
                // label.
                if (noticeOrderStatus == NoticeOrderStatus.ISSUED) {
                    helper.setText(R.id.tvIssueBill, "已出单");
                } else {
                    helper.setText(R.id.tvIssueBill, "出单");
                }
                // Registers these views as child clicks, so taps on them go to the adapter's
                // item-child click listener.
                helper.addOnClickListener(R.id.tvState, R.id.tvIssueBill);
                break;
            case 3:
                NoticeOrderDetail noticeOrderDetail = (NoticeOrderDetail) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(noticeOrderDetail.getPosition()));
                helper.setText(R.id.tv_name, noticeOrderDetail.getProductName());
                // The PACKAGE sale mode shows the piece count with "件". Any other kind shows the
                // weight followed by the app's weight unit.
                if (ProductKind.of(noticeOrderDetail.getProductSaleMode()) == ProductKind.PACKAGE) {
                    helper.setText(R.id.tv_count, DecimalUtils.formatPlain(noticeOrderDetail.getProductCount()) + "件");
                } else {
                    helper.setText(R.id.tv_count, DecimalUtils.formatPlain(noticeOrderDetail.getProductWeight()) + AppHelper.getWeightUnit());
                }
                helper.setText(R.id.tv_price, NullableValues.doubleToStringOrEmpty(noticeOrderDetail.getProductPrice()));
                helper.setText(R.id.tv_money, NullableValues.doubleToStringOrEmpty(noticeOrderDetail.getProductMoney()));
                break;
            case 5:
                // A type-5 row also carries a NoticeOrder. Its remark is shown after "备注:", with a
                // null description shown as empty.
                NoticeOrder order = (NoticeOrder) item.getData();
                helper.setText(R.id.tvTotal, "备注:" + StringUtils.nullToEmpty(order.getDescription()));
                NoticeOrderStatus orderStatus = NoticeOrderStatus.codeOf(order.getState());
                Drawable stateDrawable = mContext.getResources().getDrawable(R.drawable.ic_right_arrow);
                Drawable tintedStateDrawable;
                // Uses the same APPROVED/ISSUED split as summary rows, but with colorPrimary where
                // those rows use cyan_linen.
                if (orderStatus == NoticeOrderStatus.APPROVED || orderStatus == NoticeOrderStatus.ISSUED) {
                    helper.setTextColor(R.id.tvOrderState, mContext.getResources().getColor(R.color.colorPrimary));
                    tintedStateDrawable = DrawableTinter.tintDrawable(stateDrawable, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    helper.setTextColor(R.id.tvOrderState, mContext.getResources().getColor(R.color.red_d000));
                    tintedStateDrawable = DrawableTinter.tintDrawable(stateDrawable, mContext.getResources().getColor(R.color.red_d000));
                }
                TextView tvOrderState = helper.getView(R.id.tvOrderState);
                tvOrderState.setCompoundDrawablesWithIntrinsicBounds(null, null, tintedStateDrawable, null);
                helper.addOnClickListener(R.id.tvOrderState);
                break;
        }
    }
}
