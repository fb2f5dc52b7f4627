/*
 * Shows one SzSummary per item_sz_summary row: a one-based number, the type code and name, the
 * record count with a 单 suffix, the amount through DecimalUtils.formatAbs and the percent through
 * formatPlain with a % sign. The default empty view is requested in the constructor, and no
 * alternating background is applied.
 */
package com.belmero.czb.hd.sz.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sz.bean.SzSummary;

import java.util.List;

/**
 * @describe:收支汇总
 */

public class SzSummaryAdapter extends ByBaseQuickAdapter<SzSummary, BaseViewHolder> {
    public SzSummaryAdapter(BaseActivity context, List<SzSummary> data) {
        super(context, R.layout.item_sz_summary, data);
        showDefaultEmptyView();
    }

    @Override
    protected void convert(BaseViewHolder helper, SzSummary item) {
        helper.setText(R.id.item_sz_tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.item_sz_summary_tv_code, item.getSzTypeCode());
        helper.setText(R.id.item_sz_summary_tv_name, item.getSzTypeName());
        helper.setText(R.id.item_sz_summary_tv_record_count, item.getRecordCount() + "单");
        helper.setText(R.id.item_sz_summary_tv_amount, DecimalUtils.formatAbs(item.getPayMoney(), true));
        // The % sign is appended to the formatted value without scaling it.
        helper.setText(R.id.item_sz_summary_tv_percent, DecimalUtils.formatPlain(item.getPercent()) + "%");
    }
}
