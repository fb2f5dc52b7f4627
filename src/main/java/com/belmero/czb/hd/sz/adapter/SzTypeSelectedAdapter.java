/*
 * Shows SzType entries in item_sz_type_selected rows with a one-based number, name and code, and
 * alternates two backgrounds by position parity. An EmptyView built from the activity is installed
 * for an empty list. Unlike SzTypeAdapter, it registers no child click target.
 */
package com.belmero.czb.hd.sz.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public class SzTypeSelectedAdapter extends ByBaseQuickAdapter<SzType, BaseViewHolder> {
    public SzTypeSelectedAdapter(BaseActivity context, List<SzType> data) {
        super(context, R.layout.item_sz_type_selected, data);
        this.setEmptyView(new EmptyView(context).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SzType item) {
        helper.setText(R.id.item_sz_type_tv_num, String.valueOf(helper.getLayoutPosition() + 1));

        helper.setText(R.id.item_sz_type_tv_name, item.getSzTypeName());
        helper.setText(R.id.item_sz_type_tv_code, item.getSzTypeCode());
        //裝載shape的Drawable
        int pos = helper.getLayoutPosition() % 2;
        // Parity is recomputed on every bind, so a recycled view always matches its new position:
        // 0 gets bg_item_s and 1 gets bg_item_d.
        helper.itemView.setBackgroundResource(pos == 0 ? R.drawable.bg_item_s : R.drawable.bg_item_d);
    }
}
