/*
 * Lists SupplyOrder records as selectable settlement rows. Each row shows its number, creation
 * time (month to second), actual paid money, pay discount and pay modes, with a checked or
 * unchecked icon taken from the order's choose flag.
 */
package com.belmero.czb.hd.supplier.adapter;

import com.belmero.czb.hd.R;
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
        super(activity, R.layout.item_supplier_ckzd_settlement_doc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyOrder item) {
        helper.setText(R.id.tv_no, String.valueOf(helper.getLayoutPosition() + 1));
        // ONLY_MONTH_SEC sets how the creation time is formatted.
        helper.setText(R.id.name_text, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.tv_js_money, DecimalUtils.formatNumber(item.getActualPaidMoney()));
        helper.setText(R.id.tv_pay_discount_money, DecimalUtils.formatNumber(item.getPayDiscountMoney()));
        helper.setText(R.id.tv_doc_pay_mode, AppHelper.formatPayModes(item.getPayModes(),true));
        // The icon only reflects isChoose; it changes when the flag changes and the row is bound
        // again.
        helper.setImageResource(R.id.iv_choose, item.isChoose() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        // Taps on the choose area go to the child-click listener, not to the row click.
        helper.addOnClickListener(R.id.ll_choose);

    }
}
