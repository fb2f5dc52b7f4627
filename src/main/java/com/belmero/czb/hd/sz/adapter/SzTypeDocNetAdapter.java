/*
 * Renders SzDocument records as item_sz_type_doc rows that add the bill type label and the
 * document code to the fields shown by SzDocNetAdapter. The bill type text comes from passing
 * documentType to BillType.of, and the amount uses DecimalUtils.formatNumber rather than
 * formatAbs. Rows alternate between two background drawables by position.
 */
package com.belmero.czb.hd.sz.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sz.bean.SzDocument;

import java.util.List;

/**
 * @describe:收支
 */

public class SzTypeDocNetAdapter extends ByBaseQuickAdapter<SzDocument, BaseViewHolder> {

    public SzTypeDocNetAdapter(BaseActivity context, List<SzDocument> datas) {
        super(context, R.layout.item_sz_type_doc, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SzDocument item) {
        helper.setText(R.id.item_sz_tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        // 单据类型
        helper.setText(R.id.item_sz_tv_document_type, BillType.of(item.getDocumentType()).getShoreDesc());
        // 创建时间/记录时间
        helper.setText(R.id.item_sz_tv_create_time,
                AppHelper.buildDateRange(mContext, item.getCreatedTime(), item.getRecordedTime()));
        // 单据编号
        helper.setText(R.id.item_sz_tv_code, item.getSzCode());
        // 收支名称
        helper.setText(R.id.item_sz_tv_type, item.getSzTypeName());
        // 金额
        helper.setText(R.id.item_sz_tv_amount, DecimalUtils.formatNumber(item.getPayMoney()));
        // 支付方式
        helper.setText(R.id.item_sz_tv_pay_mode, AppHelper.getPayModeLabel(item.getPayModes()));

        // The parity of the layout position picks the drawable: positions 0 and 2 get bg_item_s,
        // and 1 and 3 get bg_item_d. It is reset on every bind because row views are recycled.
        int pos = helper.getLayoutPosition() % 2;
        helper.itemView.setBackgroundResource(pos == 0 ? R.drawable.bg_item_s : R.drawable.bg_item_d);
    }
}
