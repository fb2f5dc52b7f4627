package com.belmero.czb.hd.supplier.adapter;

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
        super(activity, 2131493310, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Supplier item) {
        // Row number is the 1-based layout position; the last supply time is shown to the day
        // only.
        helper.setText(2131297134, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(2131297022, item.getSupplierName())
                .setText(2131296521, item.getSupplierCode())
                .setText(2131297126, item.getMobilePhone())
                .setText(2131296555, DecimalUtils.formatNumber(item.getAccountBalance()))
                .setText(2131296822, DateUtils.format(item.getLastSuppliedTime(), DateUtils.DateFormatType.ONLY_DAY));

        // Even and odd layout positions alternate between two backgrounds to stripe the list.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? 2131230840 : 2131230839);
    }
}
