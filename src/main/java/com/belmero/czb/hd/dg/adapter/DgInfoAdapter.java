/*
 * Shows one row per guide with a 1-based index, code, name, phone and formatted creation date.
 * Rows alternate between two backgrounds by position, and the edit button is registered so its
 * clicks reach the adapter's child-click listener.
 */
package com.belmero.czb.hd.dg.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.dg.bean.Dg;

import java.util.List;

/**
 * 导购信息适配器
 */
public class DgInfoAdapter extends ByBaseQuickAdapter<Dg, BaseViewHolder> {

    public DgInfoAdapter(BaseActivity activity, List<Dg> datas) {
        super(activity, R.layout.item_dg_info, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Dg item) {
        helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tvDgCode, item.getDgCode());
        helper.setText(R.id.tvName, item.getDgName());
        helper.setText(R.id.tvMobilePhone, item.getMobilePhone());
        helper.setText(R.id.tvDate, DateUtils.formatDate(item.getCreatedTime()));
        // An even layout position, such as the first row at 0, gets product_bg1 and an odd one
        // gets product_bg2.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);
        helper.addOnClickListener(R.id.btnEdit);
    }
}
