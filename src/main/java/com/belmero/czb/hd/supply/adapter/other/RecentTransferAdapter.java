/*
 * Lists recent transfer documents in the same popup row layout used for recent suppliers, with the
 * default empty view for an empty list.
 */
package com.belmero.czb.hd.supply.adapter.other;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.basket.document.SupplyShip;

import java.util.List;

/**
 * 最近运送单adapter
 */
public class RecentTransferAdapter extends ByBaseQuickAdapter<SupplyShip, BaseViewHolder> {

    public RecentTransferAdapter(BaseActivity context, List<SupplyShip> list) {
        super(context, R.layout.popup_item_recent, list);
        showDefaultEmptyView();
    }

    @Override
    protected void convert(BaseViewHolder holder, SupplyShip item) {
        // The code and two spaces prefix the car number only when TextUtils.isEmpty reports the
        // code as neither null nor empty; otherwise just the car number shows.
        holder.setText(R.id.tv_supplier_name,
                !TextUtils.isEmpty(item.getDwCode())
                        ? item.getDwCode() + "  " + item.getCarNo()
                        : item.getCarNo()
        );
    }
}
