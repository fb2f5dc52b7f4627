/*
 * Lists suppliers to pick from, showing code, name, mobile phone and a last-time column. The
 * useYkTime flag decides which of the supplier's two last times fills that column, and it is read
 * on each bind. An empty view of the supplier kind covers an empty list.
 */
package com.belmero.czb.hd.basket.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.AppHelper;

import java.util.List;

public class BasketSupplierSelectAdapter extends
        ByBaseQuickAdapter<Supplier, BaseViewHolder> {

    public BasketSupplierSelectAdapter(BaseActivity activity, List<Supplier> data) {
        super(activity, R.layout.item_supplier_select, data);
        showEmptyView(EmptyView.EmptyViewType.SUPPLIER);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Supplier item) {

        holder.setText(R.id.tv_sequence, String.valueOf(holder.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getSupplierCode())
                .setText(R.id.tv_name, item.getSupplierName())
                .setText(R.id.tv_phone, item.getMobilePhone());

        // With the flag unset, as it is by default, LastTkTime is shown. After setUseYkTime(true),
        // rows bound from then on show LastYkTime.
        if (useYkTime) {
            holder.setText(R.id.tv_time, AppHelper.buildTimeText(mContext, item.getLastYkTime()));
        } else {
            holder.setText(R.id.tv_time, AppHelper.buildTimeText(mContext, item.getLastTkTime()));
        }

        holder.itemView.setBackgroundResource(holder.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }

    /**
     * Defaults to false. The setter only stores the value and does not rebind rows already on
     * screen.
     */
    private boolean useYkTime;

    public void setUseYkTime(boolean useYkTime) {
        this.useYkTime = useYkTime;
    }
}
