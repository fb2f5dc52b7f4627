/*
 * Binds each Sale awaiting member settlement to a row: number, bill type, recorded time, member
 * name, received money, pay discount and settle count. The row also has a tv_button whose text and
 * right-hand icon turn colorWarn when the sale has settlements and gray when it has none. Clicks
 * on the button reach the adapter's child-click listener.
 */
package com.belmero.czb.hd.vip.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;

import java.util.List;

public class VipSettlementDocNetAdapter extends ByBaseQuickAdapter<Sale, BaseViewHolder> {

    public VipSettlementDocNetAdapter(BaseActivity activity, List<Sale> list) {
        super(activity,R.layout.item_vip_settlement_docs_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {
        BillType billType = BillType.of(item.getDocumentType());

        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_doc_type, billType.getShoreDesc());
        helper.setText(R.id.tv_doc_time, DateUtils.format(item.getRecordedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.tv_vip_name, item.getVipName());

        helper.setText(R.id.tv_total_price, DecimalUtils.formatNumber(item.getReceivedMoney()));
        helper.setText(R.id.tv_discount_money, DecimalUtils.formatNumber(item.getPayDiscountMoney()));
        // A pay count of 0 leaves the cell blank rather than showing "0". Any other count is
        // printed as is.
        helper.setText(R.id.tv_settle_count, item.getPayCount() == 0 ? "" : String.valueOf(item.getPayCount()));

        // The icon is loaded on each bind and tinted in both branches below. A recycled row
        // therefore always gets the color of its current sale.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.vip_settlement_details);
        TextView button = helper.getView(R.id.tv_button);
        if (item.getPayCount() != 0) {
            button.setTextColor(mContext.getResources().getColor(R.color.colorWarn));
            drawable = DrawableTinter.tintDrawable(drawable, mContext.getResources().getColor(R.color.colorWarn));
        } else {
            button.setTextColor(mContext.getResources().getColor(R.color.gray));
            drawable = DrawableTinter.tintDrawable(drawable, mContext.getResources().getColor(R.color.gray));
        }
        // The tinted icon goes in the right compound slot, with its intrinsic size as bounds.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
        helper.addOnClickListener(R.id.tv_button);
    }
}
