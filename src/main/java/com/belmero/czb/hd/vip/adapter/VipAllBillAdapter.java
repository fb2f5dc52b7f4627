/*
 * Lists one VipSummary per row with its index, code, name, day balance and account balance,
 * shading rows alternately. Tapping the top area builds a minimal Vip from the summary and opens
 * VipAllBillSqzdActivity when the balance was cleared, or VipDzActivity otherwise. An EmptyView is
 * shown when the list has no items.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.vip.activity.opr.VipAllBillSqzdActivity;
import com.belmero.czb.hd.vip.activity.other.VipDzActivity;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

/**
 * 会员-所有账务 页列表适配器
 */
public class VipAllBillAdapter extends ByBaseQuickAdapter<VipSummary, BaseViewHolder> {

    public VipAllBillAdapter(BaseActivity activity, @Nullable List<VipSummary> vipList) {
        super(activity, R.layout.layout_vip_all_bill_item, vipList);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder holder, VipSummary item) {
        holder.setText(R.id.tv_index, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.tv_vip_code, item.getVipCode());
        holder.setText(R.id.tv_name, item.getVipName());

        // The day balance is visible only when balance clearing is set and the day balance is
        // non-zero; otherwise it is hidden.
        if (item.getDidBalanceClear()) {
            holder.setVisible(R.id.tv_day_balance, item.getDayBalance() != 0 ? true : false);
        } else {
            holder.setVisible(R.id.tv_day_balance, false);
        }
        // The colour is chosen on each bind, so a recycled row never keeps the other state's
        // colour.
        if (item.getIncludeDayBalance()) {
            holder.setTextColor(R.id.tv_day_balance_title, mContext.getResources().getColor(R.color.unclear_check));
        } else {
            holder.setTextColor(R.id.tv_day_balance_title, mContext.getResources().getColor(R.color.black_five));
        }
        // Zero amounts show as empty text; other amounts are negated first, so a day balance of
        // -20 is formatted as 20.
        holder.setText(R.id.tv_day_balance, (item.getDayBalance() == 0 ? "" : DecimalUtils.formatNumber(-item.getDayBalance())));
        holder.setText(R.id.tv_account_balance, (item.getAccountBalance() != 0 ? DecimalUtils.formatNumber(-item.getAccountBalance()) : ""));

        holder.getView(R.id.rl_top).setOnClickListener(v -> {
            // Only id, name and code are copied into the Vip passed under key VIP, so the target
            // screens receive no balances from this row.
            Vip vip = new Vip();
            vip.setId(item.getId());
            vip.setVipName(item.getVipName());
            vip.setVipCode(item.getVipCode());
            if (item.getDidBalanceClear()) {
                ActivityNavigator.start(mContext, VipAllBillSqzdActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
            } else {
                ActivityNavigator.start(mContext, VipDzActivity.class, new String[]{"VIP"}, new Object[]{vip}, false);
            }
        });

        // Registers these three views with the adapter's item child click callback.
        holder.addOnClickListener(R.id.tv_day_balance_title, R.id.rl_top, R.id.rl_bill_list);
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() % 2 == 0 ? R.drawable.list_item_light : R.drawable.list_item_dark);
    }
}
