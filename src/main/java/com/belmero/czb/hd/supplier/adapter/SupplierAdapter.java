package com.belmero.czb.hd.supplier.adapter;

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
        super(activity, 2131493302, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        // Row number is the 1-based layout position, so the first row shows 1.
        helper.setText(2131297134, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(2131297022, item.getSupplierName())
                .setText(2131296521, item.getSupplierCode())
                .setText(2131297126, item.getMobilePhone())
                .setText(2131296555, DecimalUtils.formatNumber(item.getAccountBalance()));

        // Supplier code "0000" gets the "明细" label and every other supplier gets "查看更多".
        if (TextUtils.equals(item.getSupplierCode(), "0000")) {
            helper.setText(2131296993, "明细");
        } else {
            helper.setText(2131296993, "查看更多");
        }

        // Even and odd layout positions alternate between two backgrounds to stripe the list.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? 2131230840 : 2131230839);

        // Both views report taps to the adapter's child click listener.
        helper.addOnClickListener( 2131296704,2131296993);
    }
}
