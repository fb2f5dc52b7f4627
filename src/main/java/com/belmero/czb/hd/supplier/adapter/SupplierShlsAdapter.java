/*
 * Binds a SupplyOrder to one row of a supplier flow list. The row shows the sequence number, the
 * bill type, a coloured date range built from the created time, recorded time and supply code, the
 * increase and decrease amounts, the balance after the entry and the operator name, and the row
 * background alternates.
 */
package com.belmero.czb.hd.supplier.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 *
 * 供应商流水adapter
 */
public class SupplierShlsAdapter extends ByBaseQuickAdapter<SupplyOrder, BaseViewHolder> {

    public SupplierShlsAdapter(BaseActivity context, @Nullable List<SupplyOrder> data) {
        super(context, R.layout.contract_shls_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyOrder item) {
        // The setText calls can be chained because each one returns the same holder. The sequence
        // number is the layout position plus one, so the first row reads 1.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1))    // 序号
              .setText(R.id.tv_bill_type, BillType.of(item.getDocumentType()).getShoreDesc())// 账单类型
              .setText(R.id.tv_full_datetime, AppHelper.buildColoredDateRange(mContext, item.getCreatedTime(), item.getRecordedTime(), item.getSupplyCode())) // 记录时间
              .setText(R.id.tv_bejk, NullableValues.doubleToStringOrNull(item.getPlusMoney()))   // 债权增加
              .setText(R.id.tv_soukuan, NullableValues.doubleToStringOrNull(item.getMinusMoney()))   // 债权减少
              .setText(R.id.tv_total_be, DecimalUtils.formatNumber(item.getBalanceAfter()))     // 债权余额
              .setText(R.id.tv_operator, item.getEmployeeName());    // 操作人员名称
        // Even positions get the white-grey drawable, so position 0 (shown as number 1) is
        // white-grey and position 1 is white. Setting the background on every bind replaces
        // whatever a recycled view carried.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.list_item_white_grey : R.drawable.list_item_white);
    }
}
