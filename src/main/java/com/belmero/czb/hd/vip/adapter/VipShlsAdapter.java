/*
 * Binds each Sale in a member's account flow to a row. The row shows number, bill type, a styled
 * created/recorded time with the sale code, pay modes, the amount added, the amount subtracted,
 * the balance after the document with its sign flipped, and the employee name. Row backgrounds
 * alternate.
 */
package com.belmero.czb.hd.vip.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

public class VipShlsAdapter extends ByBaseQuickAdapter<Sale, BaseViewHolder> {

    public VipShlsAdapter(BaseActivity activity, @Nullable List<Sale> data) {
        super(activity, R.layout.item_vip_saler_docs_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_type, BillType.of(item.getDocumentType()).getShoreDesc());

        CharSequence docTime = AppHelper.buildColoredDateRange(mContext, item.getCreatedTime(), item.getRecordedTime(), item.getSaleCode());
        helper.setText(R.id.tv_doc_info, docTime);

        helper.setText(R.id.tv_pay_mode, AppHelper.formatPayModes(item.getPayModes(), false));
        // Added and subtracted amounts are turned into text by
        // NullableValues.doubleToStringOrNull, not by DecimalUtils.formatNumber as the balance is.
        helper.setText(R.id.tv_add_money, NullableValues.doubleToStringOrNull(item.getPlusMoney()));
        helper.setText(R.id.tv_reduce_money, NullableValues.doubleToStringOrNull(item.getMinusMoney()));
        // The balance after the document is negated before formatting, so -200 shows as 200, as in
        // the member lists.
        helper.setText(R.id.tv_balance_after, DecimalUtils.formatNumber(-item.getBalanceAfter()));
        helper.setText(R.id.tv_saler, item.getEmployeeName());

        // Even layout positions use item_background and odd ones use item_alternative_background.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
    }
}
