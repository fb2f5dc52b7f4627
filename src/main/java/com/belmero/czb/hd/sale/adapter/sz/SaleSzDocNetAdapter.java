/*
 * Lists recorded sz documents read-only, one row per SaleSzItem. Each row shows a 1-based row
 * number, the created/recorded time range, member name, type, amount and payment modes.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SaleSzDocNetAdapter extends ByBaseQuickAdapter<SaleSzItem, BaseViewHolder> {

    public SaleSzDocNetAdapter(BaseActivity ctx, @Nullable List<SaleSzItem> data) {
        super(ctx, R.layout.en_sale_doc_sz_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleSzItem item) {
        // The row number is the layout position plus one, so position 0 shows 1. Backgrounds
        // alternate: even positions use bg_btn_no_red_4k and odd ones bg_btn_no_orange_4k.
        // itemView can be reached at the end of the chain because each setText returns the holder.
        helper.setText(R.id.tv_sale_sz_doc_position, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_sale_sz_doc_time, AppHelper.buildDateRange(mContext, item.getCreatedTime(), item.getRecordedTime()))
                .setText(R.id.tv_sale_sz_doc_vip_name, item.getVipName())
                .setText(R.id.tv_sale_sz_doc_sz_type, item.getSzTypeName())
                .setText(R.id.tv_sale_sz_doc_amount, DecimalUtils.formatNumber(item.getSzMoney()))
                .setText(R.id.tv_sale_sz_doc_pay_types, AppHelper.formatPayModesSkipZero(item.getPayModes()))
                .itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_btn_no_red_4k : R.drawable.bg_btn_no_orange_4k);
    }
}
