/*
 * Shows suppliers in a list whose rows can be dragged. Each row has its number, name, code, phone
 * and balance on alternating backgrounds, and a supplier-type empty view takes the place of the
 * list when there is no data.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SupplierDragAdapter extends ByBaseItemDraggableAdapter<Supplier, BaseViewHolder> {
    public SupplierDragAdapter(BaseActivity activity, List<Supplier> data) {
        super(activity, R.layout.item_supplier_drag, data);
        // Setting the empty view in the constructor means it is ready before any data arrives.
        this.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.SUPPLIER).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        helper.setText(R.id.tv_no,String.valueOf(helper.getLayoutPosition() + 1) )
                .setText(R.id.current_sz_type_name_btn, item.getSupplierName())
                .setText(R.id.tv_supplier_code, item.getSupplierCode())
                .setText(R.id.tv_mobile_phone, item.getMobilePhone())
                .setText(R.id.tv_account_balance, DecimalUtils.formatNumber(item.getAccountBalance()));

        // Even positions use bg_item_even and odd positions use bg_item_odd.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
