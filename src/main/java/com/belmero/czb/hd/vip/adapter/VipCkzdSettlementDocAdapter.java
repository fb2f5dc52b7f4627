/*
 * Shows each Sale as a selectable settlement row with its index, creation time down to the second,
 * received money, discount money, pay modes and a check icon. A tap anywhere on the row goes to
 * the adapter's child-click listener, which can toggle the choice.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

/**
 * 选择结算单据-列表适配器
 */
public class VipCkzdSettlementDocAdapter extends ByBaseQuickAdapter<Sale, BaseViewHolder> {

    public VipCkzdSettlementDocAdapter(BaseActivity mContext, @Nullable List<Sale> sales) {
        super(mContext, R.layout.layout_vip_ckzd_settlement_doc_item, sales);
    }

    @Override
    protected void convert(BaseViewHolder holder, Sale item) {
        // Layout position is zero-based, so the first sale shows 1.
        holder.setText(R.id.tv_index, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.tv_time, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        holder.setText(R.id.tv_js_money, DecimalUtils.formatNumber(item.getReceivedMoney()));
        holder.setText(R.id.tv_ss_money, DecimalUtils.formatNumber(item.getPayDiscountMoney()));
        holder.setText(R.id.tv_pay_mode, AppHelper.formatPayModes(item.getPayModes(), true));
        // The icon reflects isChoose only at bind time, so after the flag is toggled the row must
        // be rebound to show the change.
        holder.setImageResource(R.id.iv_check, item.isChoose() ? R.drawable.check : R.drawable.uncheck);

        holder.addOnClickListener(R.id.ll_sale);
    }
}
