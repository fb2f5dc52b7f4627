/*
 * Fills an item_supplier_selected row for each Supplier. The row shows a 1-based number, name,
 * code, phone, formatted balance and the date of the last supply (day only), on alternating
 * backgrounds.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SupplierSelectedAdapter extends ByBaseQuickAdapter<Supplier, BaseViewHolder> {
    public SupplierSelectedAdapter(BaseActivity activity, List<Supplier> data) {
        super(activity, R.layout.item_supplier_selected, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        // The row number is the layout position plus one, so numbering starts at 1.
        helper.setText(R.id.tv_no, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.current_sz_type_name_btn, item.getSupplierName())
                .setText(R.id.tv_supplier_code, item.getSupplierCode())
                .setText(R.id.tv_mobile_phone, item.getMobilePhone())
                .setText(R.id.tv_account_balance, DecimalUtils.formatNumber(item.getAccountBalance()))
                .setText(R.id.tv_last_supplied_time, DateUtils.format(item.getLastSuppliedTime(), DateUtils.DateFormatType.ONLY_DAY));

        // Position 0 gets bg_item_even and position 1 gets bg_item_odd.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
