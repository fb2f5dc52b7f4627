/*
 * Renders one inventory check order per row: row number, creation time to the second, order code,
 * product count, profit or loss, and employee name. Backgrounds alternate between even and odd
 * drawables.
 */
package com.belmero.czb.hd.inventory.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;

import java.util.List;

public class InventoryDocNetAdapter extends ByBaseQuickAdapter<InventoryCheckOrder, BaseViewHolder> {

    public InventoryDocNetAdapter(BaseActivity mContext, List<InventoryCheckOrder> data) {
        super(mContext, R.layout.item_inventory_doc_net, data);
        // Without a type argument, the empty view takes its default form.
        setEmptyView(new EmptyView(mContext).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryCheckOrder item) {
        // The shown number is the layout position plus one, so the first row reads 1.
        helper.setText(R.id.index, String.valueOf(helper.getLayoutPosition() + 1))
            .setText(R.id.time, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC))
            .setText(R.id.code, item.getInventoryCode())
            .setText(R.id.count, String.valueOf(item.getProductCount()))
            .setText(R.id.amount, DecimalUtils.formatNumber(item.getProfitLoss()))
            .setText(R.id.customer, item.getEmployeeName());
        // Position 0 gets the even drawable, position 1 the odd one, and so on down the list.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
