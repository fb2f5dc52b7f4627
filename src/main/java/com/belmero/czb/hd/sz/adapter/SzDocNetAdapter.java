/*
 * Renders SzDocument records as numbered item_sz rows showing the created/recorded date range, the
 * type name, the amount through DecimalUtils.formatAbs and the pay-mode label. Rows alternate
 * between two background drawables by position, and unlike the other list adapters no empty view
 * is set here.
 */
package com.belmero.czb.hd.sz.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sz.bean.SzDocument;

import java.util.List;

/**
 * @describe:收支
 */

public class SzDocNetAdapter extends ByBaseQuickAdapter<SzDocument, BaseViewHolder> {

    public SzDocNetAdapter(BaseActivity context, List<SzDocument> datas) {
        super(context, R.layout.item_sz, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SzDocument item) {
        // Row numbers are one-based: layout position 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.item_sz_tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.item_sz_tv_create_time,
                AppHelper.buildDateRange(mContext, item.getCreatedTime(), item.getRecordedTime()));
        helper.setText(R.id.item_sz_tv_type, item.getSzTypeName());
        helper.setText(R.id.item_sz_tv_amount, DecimalUtils.formatAbs(item.getPayMoney(), true));
        helper.setText(R.id.item_sz_tv_pay_mode, AppHelper.getPayModeLabel(item.getPayModes()));

        // Even positions get bg_item_s and odd ones bg_item_d, so position 0 gets bg_item_s and 1
        // gets bg_item_d. The background is set on every bind because recycled views keep the
        // previous row's drawable.
        int pos = helper.getLayoutPosition() % 2;
        helper.itemView.setBackgroundResource(pos == 0 ? R.drawable.bg_item_s : R.drawable.bg_item_d);
    }
}
