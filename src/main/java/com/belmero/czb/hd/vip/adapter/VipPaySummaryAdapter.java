/*
 * Lists per-member payment totals, one VipPayments per row, split into the Sz, Xj, Zfb, Wzf, Ylk
 * and Ye amounts. An empty view appears when there are no rows. The filterMoney held by the
 * adapter only decides whether the Ye cell is visible, and setFilterMoney changes it for rows
 * bound afterwards.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.vip.bean.VipPayments;

import java.util.List;

public class VipPaySummaryAdapter extends ByBaseQuickAdapter<VipPayments, BaseViewHolder> {

    /**
     * The constructor and setFilterMoney are the only writers of this field. convert compares it
     * with 0.
     */
    private Double filterMoney;

    public VipPaySummaryAdapter(BaseActivity activity, @Nullable List<VipPayments> data, Double filterMoney) {
        super(activity, R.layout.item_vip_pay_layout, data);
        setEmptyView(new EmptyView(activity).getView());
        this.filterMoney = filterMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPayments item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_id, String.valueOf(position + 1));
        helper.setText(R.id.tv_vip, item.getVipName());
        // When the Fsz amount is non-zero, the Sz cell shows the Sz amount followed by the Fsz
        // amount in parentheses. Otherwise it shows the Sz amount alone.
        if (item.getFsz().getMoney() != 0) {
            String otherMoney = DecimalUtils.formatNumber(item.getSz().getMoney()) + "(" + DecimalUtils.formatNumber(item.getFsz().getMoney()) + ")";
            helper.setText(R.id.tv_sz, otherMoney);
        } else {
            helper.setText(R.id.tv_sz, DecimalUtils.formatNumber(item.getSz().getMoney()));
        }
        helper.setText(R.id.tv_xj, DecimalUtils.formatNumber(item.getXj().getMoney()));
        helper.setText(R.id.tv_zfb, DecimalUtils.formatNumber(item.getZfb().getMoney()));
        helper.setText(R.id.tv_wx, DecimalUtils.formatNumber(item.getWzf().getMoney()));
        helper.setText(R.id.tv_bank, DecimalUtils.formatNumber(item.getYlk().getMoney()));
        // setGone shows the view when the flag is true and sets it to GONE otherwise. A
        // filterMoney of 0 therefore removes the Ye cell from every row bound with that value.
        helper.setGone(R.id.tv_ye, filterMoney != 0);
        helper.setText(R.id.tv_ye, DecimalUtils.formatNumber(item.getYe().getMoney()));

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
    }

    /**
     * Rows already on screen keep their Ye visibility until they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setFilterMoney(Double filterMoney) {
        this.filterMoney = filterMoney;
    }
}
