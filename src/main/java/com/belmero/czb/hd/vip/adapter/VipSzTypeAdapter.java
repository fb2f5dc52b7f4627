/*
 * Lists SzType entries one per row. Each row shows a 1-based position, code, name, creation date
 * and a checkbox for the default flag, where null counts as unchecked. Clicks on the button and
 * the checkbox are forwarded to the adapter's child-click listener, and an empty view appears when
 * the list has no items.
 */
package com.belmero.czb.hd.vip.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public class VipSzTypeAdapter extends ByBaseQuickAdapter<SzType, BaseViewHolder> {

    public VipSzTypeAdapter(BaseActivity context, List<SzType> data) {
        super(context, R.layout.item_vip_sz_type, data);
        setEmptyView(new EmptyView(context).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, SzType item) {
        // The layout position is zero-based, so the first row shows 1.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_code, item.getSzTypeCode());
        helper.setText(R.id.tv_name, item.getSzTypeName());
        helper.setText(R.id.tv_time, DateUtils.formatDate(item.getCreatedTime()));
        helper.setChecked(R.id.cb_enable, NullableValues.getBooleanOrDefault(item.getDefaultFlag(), false));
        // Even and odd positions alternate between two backgrounds, giving striped rows.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_list_item : R.drawable.bg_list_item2);
        helper.addOnClickListener(R.id.button,R.id.cb_enable);
    }
}
