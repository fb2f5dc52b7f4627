/*
 * Binds each Sale in a member's debt-document history to one row of
 * item_vip_history_debt_doc_net_layout. Each row shows a 1-based row number, the short description
 * of its bill type, the recorded time, the sale code, the member name and the real money. Row
 * backgrounds alternate.
 */
package com.belmero.czb.hd.vip.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class VipHistoryDebtDocNetAdapter extends ByBaseQuickAdapter<Sale, BaseViewHolder> {

    public VipHistoryDebtDocNetAdapter(BaseActivity activity, List<Sale> list) {
        super(activity, R.layout.item_vip_history_debt_doc_net_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {
        BillType billType = BillType.of(item.getDocumentType());
        // Layout position is 0-based, so the first row shows "1". The same position also picks the
        // background below: position 0 gets item_background and position 1 gets
        // item_alternative_background.
        helper.setText(R.id.tv_id, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_type, billType.getShoreDesc());
        helper.setText(R.id.tv_time, DateUtils.format(item.getRecordedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.tv_code, item.getSaleCode());
        helper.setText(R.id.tv_vip, item.getVipName());
        helper.setText(R.id.tv_money, DecimalUtils.formatNumber(item.getRealMoney()));
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item_background : R.drawable.item_alternative_background);
    }
}
