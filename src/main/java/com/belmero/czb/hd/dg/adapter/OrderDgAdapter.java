/*
 * Lists WeChat users with the guide each one is bound to. An unbound user, one with a null dgCode,
 * is shown entirely in blue with a pending label. A bound user shows the guide's code and name in
 * dark text.
 */
package com.belmero.czb.hd.dg.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public class OrderDgAdapter extends ByBaseQuickAdapter<WeChatUser, BaseViewHolder> {

    public OrderDgAdapter(BaseActivity activity, List<WeChatUser> datas) {
        super(activity, R.layout.item_order_dg, datas);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeChatUser item) {
        helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1));
        // The alias name is preferred; if it is empty, the nickname and WeChat phone are joined by
        // two spaces, and null parts become empty text.
        helper.setText(R.id.tvName, StringUtils.defaultIfEmpty(item.getAliasName(), StringUtils.nullToEmpty(item.getNickName()) + "  " + StringUtils.nullToEmpty(item.getWechatMobilePhone())));
        // choose picks, based on dgCode, between the pending-binding label and the guide's code
        // and name joined by two spaces.
        helper.setText(R.id.tvWechatName, StringUtils.choose(item.getDgCode(), "待绑定", item.getDgCode() + "  " + item.getDgName()));
        // All three texts are colored in both branches, because recycled rows would otherwise keep
        // the previous row's colors.
        if (item.getDgCode() == null) {
            helper.setTextColor(R.id.tvIndex, mContext.getResources().getColor(R.color.c_359BD2));
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.c_359BD2));
            helper.setTextColor(R.id.tvWechatName, mContext.getResources().getColor(R.color.c_359BD2));
        } else {
            helper.setTextColor(R.id.tvIndex, mContext.getResources().getColor(R.color.c_383C3B));
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.c_383C3B));
            helper.setTextColor(R.id.tvWechatName, mContext.getResources().getColor(R.color.c_383C3B));
        }
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);
    }
}
