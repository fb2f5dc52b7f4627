/*
 * Lists guides for picking, with a 1-based index, code, name and phone on alternating backgrounds.
 * The TRANSFER empty view appears when the list has no items. No child clicks are registered here,
 * so selection relies on whole-row clicks.
 */
package com.belmero.czb.hd.dg.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.dg.bean.Dg;

import java.util.List;

/**
 * 导购选择适配器
 */
public class DgSelectAdapter extends ByBaseQuickAdapter<Dg, BaseViewHolder> {

    public DgSelectAdapter(BaseActivity activity, List<Dg> datas) {
        super(activity, R.layout.item_dg_query, datas);
        showEmptyView(EmptyView.EmptyViewType.TRANSFER);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Dg item) {
        helper.setText(R.id.tvIndex, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tvDgCode, item.getDgCode());
        helper.setText(R.id.tvName, item.getDgName());
        // A null or empty phone shows "/" so the column never renders blank.
        helper.setText(R.id.tvMobilePhone, TextUtils.isEmpty(item.getMobilePhone()) ? "/" : item.getMobilePhone());
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.product_bg1 : R.drawable.product_bg2);
    }
}
