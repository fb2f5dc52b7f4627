package com.belmero.czb.hd.supplier.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SupplierCkzdSettlementDocAdapter extends ByBaseQuickAdapter<SupplyOrder, BaseViewHolder> {
    public SupplierCkzdSettlementDocAdapter(BaseActivity activity, @Nullable List<SupplyOrder> data) {
        super(activity, 2131493370, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyOrder item) {
        // Row number is the 1-based layout position, so the first row shows 1.
        helper.setText(2131297134, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(2131297433, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        helper.setText(2131296814, DecimalUtils.formatNumber(item.getActualPaidMoney()));
        helper.setText(2131297622, DecimalUtils.formatNumber(item.getPayDiscountMoney()));
        helper.setText(2131297111, AppHelper.formatPayModes(item.getPayModes(),true));
        // The check image only reads item.isChoose(). Nothing here changes it, so whoever toggles
        // the flag must also refresh the row.
        helper.setImageResource(2131296506, item.isChoose() ? 2131231004 : 2131231005);
        helper.addOnClickListener(2131296623);

    }
}
