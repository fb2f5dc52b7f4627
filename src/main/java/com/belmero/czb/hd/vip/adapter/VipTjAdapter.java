/*
 * Renders one VipSalesStat per row: a 1-based position, the member code and name, the monthly and
 * total counts in plain number format, and the total money in money format. No clicks or empty
 * view are wired here.
 */
package com.belmero.czb.hd.vip.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.bean.VipSalesStat;

import java.util.List;

public class VipTjAdapter extends ByBaseQuickAdapter<VipSalesStat, BaseViewHolder> {

    public VipTjAdapter(BaseActivity context, List<VipSalesStat> data) {
        super(context, R.layout.item_vip_tj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSalesStat item) {
        // The first row shows 1 because the layout position starts at 0.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_code, item.getVipCode());
        helper.setText(R.id.tv_name, item.getVipName());
        helper.setText(R.id.tv_month_count, DecimalUtils.formatPlain(item.getMonthCount()));
        helper.setText(R.id.tv_year_count, DecimalUtils.formatPlain(item.getTotalCount()));
        helper.setText(R.id.tv_total_money, DecimalUtils.formatNumber(item.getTotalMoney()));
    }
}
