/*
 * Shows one VipSummary per row with its position, code and name. A label switches between today's
 * credit and today's bill depending on the balance-clear flag, and that flag also decides whether
 * the two balance columns are visible. The share text is colored by whether the item was shared
 * today, and its click goes to the child-click listener. Tapping the label opens the detail screen
 * for that summary.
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
import com.belmero.czb.hd.vip.activity.opr.VipTodayBillDetailActivity;
import com.belmero.czb.hd.vip.bean.VipSummary;

import java.util.List;

public class VipTodayBillAdapter extends ByBaseQuickAdapter<VipSummary, BaseViewHolder> {

    public VipTodayBillAdapter(BaseActivity context, @Nullable List<VipSummary> data) {
        super(context, R.layout.item_vip_today_bill, data);
        setEmptyView(new EmptyView(context).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSummary item) {
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_code, item.getVipCode());
        helper.setText(R.id.tv_name, item.getVipName());
        // When the flag is set, the label reads as credit and both money columns are visible.
        // Otherwise the columns are hidden but still filled below.
        if (item.getDidBalanceClear()) {
            helper.setText(R.id.tv_chargeable, "今日赊欠");
            helper.setVisible(R.id.tv_today_money, true);
            helper.setVisible(R.id.tv_account_money, true);
        } else {
            helper.setText(R.id.tv_chargeable, "今日账单");
            helper.setVisible(R.id.tv_today_money, false);
            helper.setVisible(R.id.tv_account_money, false);
        }
        if(item.getShareToday()){
            helper.setTextColor(R.id.tv_share,mContext.getResources().getColor(R.color.bule));
        }else{
            helper.setTextColor(R.id.tv_share,mContext.getResources().getColor(R.color.common_btn_bg_normal));
        }

        // Balances are shown negated, and zero is shown as blank. A day balance of -25 shows as
        // the formatted 25.
        helper.setText(R.id.tv_today_money, item.getDayBalance().doubleValue() == 0 ? "" : DecimalUtils.formatNumber(-item.getDayBalance()));
        helper.setText(R.id.tv_account_money, item.getAccountBalance().doubleValue() != 0 ? DecimalUtils.formatNumber(-item.getAccountBalance()) : "");

        helper.addOnClickListener(R.id.tv_share);
        // The summary is passed to the detail activity under the key "VIP". This listener is set
        // on every bind, so a recycled view always opens its current item.
        helper.getView(R.id.tv_chargeable).setOnClickListener(v ->
                ActivityNavigator.start(mContext, VipTodayBillDetailActivity.class, new String[]{"VIP"}, new Object[]{item},false));

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_list_item : R.drawable.bg_list_item2);
    }
}
