/*
 * Lists members with code, name, phone and WeChat binding state, in alternating row backgrounds.
 * An EmptyView is installed so a list with no rows shows it instead.
 */
package com.belmero.czb.hd.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

public class OrderVipAdapter extends ByBaseQuickAdapter<Vip, BaseViewHolder> {

    public OrderVipAdapter(BaseActivity activity, List<Vip> data) {
        super(activity, R.layout.item_order_vip, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Vip item) {
        // Subtracts the header count so numbering starts at 1 on the first data row. With one
        // header, layout position 1 is shown as "1".
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount() + 1));
        helper.setText(R.id.tv_vip_code, item.getVipCode());
        helper.setText(R.id.tv_name, item.getVipName());
        helper.setText(R.id.tv_tel, item.getMobilePhone());
        // A null or zero WeChat count shows "待绑定". A count of 2 shows "已绑定:2".
        helper.setText(R.id.tv_bind_state, NullableValues.getIntOrDefault(item.getWechatCount(), 0) != 0 ? "已绑定:" + item.getWechatCount() : "待绑定");
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_common_item_low : R.drawable.bg_common_item_high);
    }
}
