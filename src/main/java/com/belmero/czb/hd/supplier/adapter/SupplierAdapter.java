/*
 * Fills one item_supplier row per Supplier. The row shows a 1-based number, name, code, phone and
 * formatted balance, plus a detail label that depends on the supplier code. Rows alternate two
 * backgrounds, and taps on the edit and detail views are sent to the adapter's child-click
 * listener.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SupplierAdapter extends ByBaseQuickAdapter<Supplier, BaseViewHolder> {
    public SupplierAdapter(BaseActivity activity, List<Supplier> data) {
        super(activity, R.layout.item_supplier, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        // Layout position starts at 0, so the first row shows "1".
        helper.setText(R.id.tv_no, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.current_sz_type_name_btn, item.getSupplierName())
                .setText(R.id.tv_supplier_code, item.getSupplierCode())
                .setText(R.id.tv_mobile_phone, item.getMobilePhone())
                .setText(R.id.tv_account_balance, DecimalUtils.formatNumber(item.getAccountBalance()));

        // TextUtils.equals handles a null code, so a supplier with no code takes the "查看更多" label.
        if (TextUtils.equals(item.getSupplierCode(), "0000")) {
            helper.setText(R.id.tv_detail_more, "明细");
        } else {
            helper.setText(R.id.tv_detail_more, "查看更多");
        }

        // Position 0 gets bg_item_even and position 1 gets bg_item_odd, which gives striped rows.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);

        // Registering these ids sends taps on them to the OnItemChildClickListener instead of the
        // row click.
        helper.addOnClickListener( R.id.btn_edit,R.id.tv_detail_more);
    }
}
