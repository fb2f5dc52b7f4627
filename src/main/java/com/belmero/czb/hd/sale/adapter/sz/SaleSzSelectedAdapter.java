/*
 * Lists sz types for selection. Each row shows a 1-based serial number, code, name and a dot
 * marking the default type, with alternating row backgrounds. A DATA empty view is set up at
 * construction.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public class SaleSzSelectedAdapter extends ByBaseQuickAdapter<SzType, BaseViewHolder> {

    public SaleSzSelectedAdapter(BaseActivity ctx, @Nullable List<SzType> data) {
        super(ctx, R.layout.en_sale_select_sz_item, data);
        showEmptyView(EmptyView.EmptyViewType.DATA);
    }

    @Override
    protected void convert(BaseViewHolder helper, SzType item) {
        helper.setText(R.id.tv_sale_sz_serial_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_sale_sz_type_code, item.getSzTypeCode());
        helper.setText(R.id.tv_type_name, item.getSzTypeName());

        // A null default flag counts as false. Otherwise the image is cleared, because a recycled
        // row could still show the previous item's dot.
        if (NullableValues.getBooleanOrDefault(item.getDefaultFlag(), false)) {
            helper.setImageResource(R.id.iv_sale_sz_default, R.mipmap.ic_base_dot_orange);
        } else {
            helper.setImageDrawable(R.id.iv_sale_sz_default, null);
        }
        // Even positions get bg_btn_no_red_4k and odd ones bg_btn_no_orange_4k, the same
        // alternation as the document list.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_btn_no_red_4k : R.drawable.bg_btn_no_orange_4k);
    }
}
