/*
 * Lists guides alongside their WeChat link status. A row with no linked WeChat id shows a prompt
 * to link instead of a nickname, and its unbind button is disabled. The name cell and the unbind
 * button both send clicks to the child-click listener.
 */
package com.belmero.czb.hd.dg.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

/**
 * 导购微信适配器
 */
public class DgWeChatAdapter extends ByBaseQuickAdapter<WeChatUser, BaseViewHolder> {

    public DgWeChatAdapter(BaseActivity activity, List<WeChatUser> datas) {
        super(activity, R.layout.item_dg_wechat, datas);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeChatUser item) {
        helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tvDgCode, item.getDgCode());
        helper.setText(R.id.tvName, item.getDgName());
        helper.setText(R.id.tvMobilePhone, item.getMobilePhone());
        // A null dgWechatId means no WeChat account is linked, so the prompt to link a guide's
        // WeChat replaces the nickname.
        helper.setText(R.id.tvWechatName, item.getDgWechatId() == null ? "关联导购微信" : item.getNickName());
        helper.setEnabled(R.id.btnUnBindDg, item.getDgWechatId() != null);

        // The name cell is clickable in both states, so it works as the link action when nothing
        // is bound.
        helper.addOnClickListener(R.id.tvWechatName, R.id.btnUnBindDg);

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);
    }
}
