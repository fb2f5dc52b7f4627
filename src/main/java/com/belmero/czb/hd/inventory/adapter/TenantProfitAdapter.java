/*
 * Renders one sale record per row with its row number, type name, name and formatted money.
 * Background drawables alternate between even and odd by layout position.
 */
package com.belmero.czb.hd.inventory.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleRecord;

import java.util.List;

public class TenantProfitAdapter extends ByBaseQuickAdapter<SaleRecord, BaseViewHolder> {

    public TenantProfitAdapter(BaseActivity mContext, @Nullable List<SaleRecord> data) {
        super(mContext, R.layout.item_tenant_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleRecord item) {
        // Row numbers start at 1: layout position 0 shows 1.
        helper.setText(R.id.index, String.valueOf(helper.getLayoutPosition() + 1))
            .setText(R.id.type, item.getTypeName())
            .setText(R.id.supplier, item.getName())
            .setText(R.id.tv_doc_money, DecimalUtils.formatNumber(item.getMoney()));
        // Even positions take bg_item_even and odd ones bg_item_odd.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }
}
