/*
 * Shows one row of item_transfer_select per SupplyShip, with a 1-based row number, the unit code
 * and name, car number, phone and formatted creation time. It registers tv_select as a child-click
 * target and alternates the row background.
 */
package com.belmero.czb.hd.supply.adapter.transfer;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.basket.document.SupplyShip;

import java.util.List;

/**
 * @desc   : 移库dc选择适配器
 */
public class TransferAdapter extends ByBaseQuickAdapter<SupplyShip, BaseViewHolder> {

    public TransferAdapter(BaseActivity context, List<SupplyShip> data) {
        super(context, R.layout.item_transfer_select, data);
        // The transfer variant of EmptyView is built once here. The base adapter shows it in place
        // of rows whenever the list is empty.
        View emptyView = new EmptyView(context, EmptyView.EmptyViewType.TRANSFER).getView();
        setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder holder, SupplyShip item) {
        // Layout position is zero-based, so the first row reads 1, the second 2.
        holder.setText(R.id.tv_disp_position, (holder.getLayoutPosition() + 1) + "");
        holder.setText(R.id.tv_unit_code, item.getDwCode());
        holder.setText(R.id.tv_unit, item.getDwName());
        holder.setText(R.id.tv_car_number, item.getCarNo());
        holder.setText(R.id.tv_phone_number, item.getMobilePhone());
        holder.setText(R.id.tv_created_time, DateUtils.formatDate(item.getCreatedTime()));
        //选择
        holder.addOnClickListener(R.id.tv_select);
        // Chooses the background by position parity: positions 0, 2 and 4 get list_bg_odd, and
        // positions 1, 3 and 5 get list_bg_len.
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() % 2 == 0 ? R.drawable.list_bg_odd : R.drawable.list_bg_len);
    }
}
