/*
 * Shows a sale's sz lines read-only: each row is the type name followed by a colon, then the
 * amount formatted by DecimalUtils.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class SaleSzReviseAdapter extends ByBaseQuickAdapter<SaleSzItem, BaseViewHolder> {

    public SaleSzReviseAdapter(BaseActivity ctx, @Nullable List<SaleSzItem> data) {
        super(ctx, R.layout.en_sale_revise_sz_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleSzItem item) {
        // No input or watcher is bound here, unlike SaleSzAdapter, so binding never writes back to
        // the item.
        helper.setText(R.id.tv_sale_itm_fee_other_text_name, item.getSzTypeName() + ":")
                .setText(R.id.tv_sale_item_fee_other, DecimalUtils.formatNumber(item.getSzMoney()));
    }
}
