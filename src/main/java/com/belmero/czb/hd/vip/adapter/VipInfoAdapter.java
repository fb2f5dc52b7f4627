/*
 * Binds each Vip to a row of the member list: number, name, code, phone, balance, whether credit
 * is allowed and a link label. It also registers the row's two clickable children with the
 * adapter's child-click listener.
 */
package com.belmero.czb.hd.vip.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

public class VipInfoAdapter extends ByBaseQuickAdapter<Vip, BaseViewHolder> {

    public VipInfoAdapter(BaseActivity activity, List<Vip> items) {
        super(activity,R.layout.item_vip_layout, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Vip item) {
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_name, item.getVipName());
        helper.setText(R.id.tv_vip_code, item.getVipCode());
        // An empty or null phone shows "/".
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(item.getMobilePhone()) ? "/" : item.getMobilePhone());
        // The stored balance is shown with its sign flipped, so a balance of -120 appears as 120
        // and a positive balance appears negative.
        helper.setText(R.id.tv_balance, DecimalUtils.formatNumber(-item.getAccountBalance()));
        // A null AllowCredit counts as allowed and shows "是".
        helper.setText(R.id.tv_can_debt, NullableValues.getBooleanOrDefault(item.getAllowCredit(), true) ? "是" : "否");

        // TextUtils.equals tolerates a null code. Only the exact code "0000" gets the "明细" label;
        // every other member gets "查看更多".
        if (TextUtils.equals(item.getVipCode(), "0000")) {
            helper.setText(R.id.tv_more, "明细");
        } else {
            helper.setText(R.id.tv_more, "查看更多");
        }

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
        // Clicks on tv_flag and tv_more reach the adapter's child-click listener, not the item
        // click.
        helper.addOnClickListener(R.id.tv_flag, R.id.tv_more);
    }
}
