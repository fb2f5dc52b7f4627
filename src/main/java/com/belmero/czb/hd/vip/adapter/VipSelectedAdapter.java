/*
 * Binds each Vip to a row of the member selection list: number, name, code, phone, sign-flipped
 * balance, credit flag, last purchase day and an alternating background. It registers no child
 * clicks.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

public class VipSelectedAdapter extends ByBaseQuickAdapter<Vip, BaseViewHolder> {

    public VipSelectedAdapter(BaseActivity activity, List<Vip> items) {
        super(activity, R.layout.item_vip_select_layout, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Vip item) {
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_name, item.getVipName());
        helper.setText(R.id.tv_vip_code, item.getVipCode());
        // The phone is set as is, with no placeholder for an empty value.
        helper.setText(R.id.tv_phone, item.getMobilePhone());
        // The sign is flipped before formatting, so a balance of -80 shows as 80.
        helper.setText(R.id.tv_balance, DecimalUtils.formatNumber(-item.getAccountBalance()));
        // A null AllowCredit counts as allowed and shows "是".
        helper.setText(R.id.tv_can_debt, NullableValues.getBooleanOrDefault(item.getAllowCredit(), true) ? "是" : "否");
        // The last bought time is shown at day precision.
        helper.setText(R.id.tv_last_sale_date, DateUtils.format(item.getLastBoughtTime(), DateUtils.DateFormatType.ONLY_DAY));
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
    }
}
