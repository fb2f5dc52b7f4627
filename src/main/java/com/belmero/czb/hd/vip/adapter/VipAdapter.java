/*
 * Binds each Vip to one row showing index, name, code, phone, sign-flipped balance and last
 * balance time. A hint label takes its text from the member code and sends its clicks to the
 * adapter's child-click listener.
 */
package com.belmero.czb.hd.vip.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

/**
 * 会员信息适配器
 */
public class VipAdapter extends ByBaseQuickAdapter<Vip, BaseViewHolder> {

    public VipAdapter(BaseActivity mContext, List<Vip> datas) {
        super(mContext, R.layout.layout_vip_item, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Vip vip) {
        // Layout position is zero-based, so the first row shows 1.
        baseViewHolder.setText(R.id.tv_index, String.valueOf(baseViewHolder.getLayoutPosition() + 1));
        baseViewHolder.setText(R.id.tv_name, vip.getVipName());
        baseViewHolder.setText(R.id.tv_vip_code, vip.getVipCode());
        baseViewHolder.setText(R.id.tv_phone, vip.getMobilePhone());
        // The stored balance is negated before formatting, so a stored -50 is formatted as 50.
        baseViewHolder.setText(R.id.tv_balance, DecimalUtils.formatNumber(-vip.getAccountBalance()));
        baseViewHolder.setText(R.id.tv_time, DateUtils.formatDate(vip.getLastBalanceTime()));
        // TextUtils.equals is null-safe, so a null code falls to the else branch; only code 0000
        // gets the first label.
        if (TextUtils.equals(vip.getVipCode(), "0000")) {
            baseViewHolder.setText(R.id.tv_hint, "明细");
        } else {
            baseViewHolder.setText(R.id.tv_hint, "查看更多");
        }
        // Even positions get the light background and odd ones the dark one; this is set on every
        // bind because rows are recycled.
        baseViewHolder.itemView.setBackgroundResource(baseViewHolder.getLayoutPosition() % 2 == 0 ? R.drawable.list_item_light : R.drawable.list_item_dark);
        baseViewHolder.addOnClickListener(R.id.tv_hint);
    }
}
