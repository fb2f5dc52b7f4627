/*
 * Lists recent suppliers in a popup layout, one line each, and shows the base adapter's default
 * view when the list is empty.
 */
package com.belmero.czb.hd.supply.adapter.other;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;

import java.util.List;

/**
 * 最近供应商adapter
 */
public class RecentSupplierAdapter extends ByBaseQuickAdapter<Supplier, BaseViewHolder> {

    public RecentSupplierAdapter(BaseActivity context, List<Supplier> list) {
        super(context, R.layout.popup_item_recent, list);
        showDefaultEmptyView();
    }

    @Override
    protected void convert(BaseViewHolder holder, Supplier item) {
        // Code and name are joined with two spaces in a single text view.
        holder.setText(R.id.tv_supplier_name, item.getSupplierCode() + "  " + item.getSupplierName());
    }
}
