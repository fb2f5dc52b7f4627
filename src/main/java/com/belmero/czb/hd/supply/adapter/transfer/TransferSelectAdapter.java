/*
 * Shows one row of item_transfer_select_list per SupplyShip, with a 1-based index, unit name and
 * code, car number and phone. A blank phone becomes "/", and row backgrounds alternate by
 * position.
 */
package com.belmero.czb.hd.supply.adapter.transfer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.basket.document.SupplyShip;

import java.util.List;

/**
 * @desc   : 移库Dc选择
 */
public class TransferSelectAdapter extends ByBaseQuickAdapter<SupplyShip, BaseViewHolder> {
    public TransferSelectAdapter(BaseActivity ctx, List<SupplyShip> data) {
        super(ctx, R.layout.item_transfer_select_list, data);

        // The empty state comes from the base adapter's showEmptyView with the transfer type, not
        // from a view built in this class.
        showEmptyView(EmptyView.EmptyViewType.TRANSFER);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SupplyShip item) {
        holder.setText(R.id.tv_disp_position, String.valueOf(holder.getLayoutPosition() + 1));
        holder.setText(R.id.tv_unit, item.getDwName());
        holder.setText(R.id.tv_unit_code, item.getDwCode());
        holder.setText(R.id.tv_car_number, item.getCarNo());
        // TextUtils.isEmpty is true for both null and "", so either one shows "/" and the cell is
        // never left blank.
        holder.setText(R.id.tv_phone_number, TextUtils.isEmpty(item.getMobilePhone()) ? "/" : item.getMobilePhone());
        // Position 0 gets list_bg_odd, position 1 gets list_bg_len, and so on alternately.
        holder.itemView.setBackgroundResource(holder.getLayoutPosition() % 2 == 0 ? R.drawable.list_bg_odd : R.drawable.list_bg_len);
    }

}
