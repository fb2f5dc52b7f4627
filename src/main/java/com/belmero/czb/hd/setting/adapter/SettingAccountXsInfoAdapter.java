/*
 * Binds one row per day, showing the date, that day's sales count with a "单" suffix, and a check
 * mark when the count reaches 30.
 */
package com.belmero.czb.hd.setting.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.tenant.bean.DailySalesCount;

import java.util.List;

public class SettingAccountXsInfoAdapter extends ByBaseQuickAdapter<DailySalesCount, BaseViewHolder> {

    public SettingAccountXsInfoAdapter(BaseActivity context, @Nullable List<DailySalesCount> data) {
        super(context, R.layout.item_account_xs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailySalesCount item) {
        helper.setText(R.id.tv_day, item.getDate());
        // A null count shows an empty cell instead of the text "null单".
        helper.setText(R.id.xs_count_tv, null == item.getXsCount() ? "" : item.getXsCount() + "单");
        // Null counts as 0. A count of 30 gets the mark and 29 does not.
        helper.setText(R.id.xs_flag_tv, NullableValues.intValueOrZero(item.getXsCount()) >= 30 ? "√" : "");
    }
}
