/*
 * Binds a list of SzType items into item_recent_sz_type rows that show only each type's name, and
 * calls the base adapter's showDefaultEmptyView while it is being constructed.
 */
package com.belmero.czb.hd.sz.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public class RecentSzTypeAdapter extends ByBaseQuickAdapter<SzType, BaseViewHolder> {
    public RecentSzTypeAdapter(BaseActivity context, List<SzType> data) {
        super(context, R.layout.item_recent_sz_type, data);
        showDefaultEmptyView();
    }

    @Override
    protected void convert(BaseViewHolder helper, SzType item) {
        helper.setText(R.id.item_sz_type_tv_name, item.getSzTypeName());
    }
}
