package com.belmero.czb.hd.supplier.adapter;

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
        super(activity, 2131493303, data);
        // The supplier empty view is shown when the list has no items.
        this.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.SUPPLIER).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        // Number and stripe both come from layout position rather than the data, so they follow
        // where the row currently sits.
        helper.setText(2131297134,String.valueOf(helper.getLayoutPosition() + 1) )
                .setText(2131297022, item.getSupplierName())
                .setText(2131296521, item.getSupplierCode())
                .setText(2131297126, item.getMobilePhone())
                .setText(2131296555, DecimalUtils.formatNumber(item.getAccountBalance()));

        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? 2131230840 : 2131230839);
    }
}
