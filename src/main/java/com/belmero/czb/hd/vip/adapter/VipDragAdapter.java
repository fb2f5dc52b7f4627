/*
 * Binds Vip rows for a draggable list, showing index, name, code, phone, sign-flipped balance and
 * whether credit is allowed. Rows get alternating backgrounds, and a VIP-style empty view is shown
 * when the list has no items.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

/**
 * 会员信息拖动排序页 列表适配器
 */
public class VipDragAdapter extends ByBaseItemDraggableAdapter<Vip, BaseViewHolder> {

    public VipDragAdapter(BaseActivity mContext, List<Vip> data) {
        super(mContext, R.layout.layout_vip_drag_item, data);
        setEmptyView(new EmptyView(mContext, EmptyView.EmptyViewType.VIP).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Vip vip) {
        baseViewHolder.setText(R.id.tv_index, String.valueOf(baseViewHolder.getLayoutPosition() + 1));
        baseViewHolder.setText(R.id.tv_name, vip.getVipName());
        baseViewHolder.setText(R.id.tv_vip_code, vip.getVipCode());
        baseViewHolder.setText(R.id.tv_phone, vip.getMobilePhone());
        // The balance is negated before formatting, so a stored -80 is formatted as 80.
        baseViewHolder.setText(R.id.tv_balance, DecimalUtils.formatNumber(-vip.getAccountBalance()));
        // A null allowCredit defaults to true, so members without the flag are shown with the 是
        // text.
        baseViewHolder.setText(R.id.tv_credit, NullableValues.getBooleanOrDefault(vip.getAllowCredit(),true) ?  "是" : "否");
        // Even positions get the light background and odd ones the dark one, and this is reset on
        // each bind.
        baseViewHolder.itemView.setBackgroundResource(baseViewHolder.getLayoutPosition() % 2 == 0 ? R.drawable.list_item_light : R.drawable.list_item_dark);
    }
}
