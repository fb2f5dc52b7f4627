/*
 * Lists VIPs to pick from, reusing the supplier selection row layout for code, name, mobile phone
 * and a last-time column. Which VIP time fills that column depends on useYkTime, read on each
 * bind. An empty view of the VIP kind covers an empty list.
 */
package com.belmero.czb.hd.basket.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.List;

public class BasketVipSelectAdapter extends ByBaseQuickAdapter<Vip, BaseViewHolder> {

    public BasketVipSelectAdapter(BaseActivity activity, List<Vip> data) {
        super(activity, R.layout.item_supplier_select, data);
        showEmptyView(EmptyView.EmptyViewType.VIP);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Vip item) {
        holder.setText(R.id.tv_sequence, String.valueOf(holder.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getVipCode())
                .setText(R.id.tv_name, item.getVipName())
                .setText(R.id.tv_phone, item.getMobilePhone());

        // The flag is unset by default, so LastTkTime is shown until setUseYkTime(true) is called.
        // Rows already visible keep their text until they are bound again.
        if (useYkTime) {
            holder.setText(R.id.tv_time, AppHelper.buildTimeText(mContext, item.getLastYkTime()));
        } else {
            holder.setText(R.id.tv_time, AppHelper.buildTimeText(mContext, item.getLastTkTime()));
        }

        holder.itemView.setBackgroundResource(holder.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }

    private boolean useYkTime;

    public void setUseYkTime(boolean useYkTime) {
        this.useYkTime = useYkTime;
    }
}
