/*
 * Lists SzType entries in item_sz_type rows with a one-based number, code, name and created date,
 * and alternates two backgrounds by position parity. An EmptyView is installed for an empty list,
 * and each row's item_btn_del is registered so clicks on it reach the adapter's child-click
 * listener.
 */
package com.belmero.czb.hd.sz.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public class SzTypeAdapter extends ByBaseQuickAdapter<SzType, BaseViewHolder> {
    public SzTypeAdapter(BaseActivity context, List<SzType> data) {
        super(context, R.layout.item_sz_type, data);
        this.setEmptyView(new EmptyView(context).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SzType item) {
        helper.setText(R.id.item_sz_type_tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.item_sz_type_tv_code, item.getSzTypeCode());
        helper.setText(R.id.item_sz_type_tv_name, item.getSzTypeName());
        helper.setText(R.id.item_sz_type_tv_create_time, DateUtils.formatDate(item.getCreatedTime()));

        //裝載shape的Drawable
        int pos = helper.getLayoutPosition() % 2;
        helper.itemView.setBackgroundResource(pos == 0 ? R.drawable.bg_item_s : R.drawable.bg_item_d);
        // This runs on every bind, so recycled rows keep routing clicks on the delete button to
        // the child-click listener.
        helper.addOnClickListener(R.id.item_btn_del);
    }
}
