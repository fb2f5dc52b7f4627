/*
 * Shows each recommended free account: a 1-based label, the phone with start and end dates, shop
 * name and address. It also shows how many days have passed from the start date to today's
 * midnight, and registers the add button for the adapter's child-click callback.
 */
package com.belmero.czb.hd.setting.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.tenant.bean.FreeAccountInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 推荐免费账号处理类
 *
 */
public class SettingAccountFreeAdapter extends ByBaseQuickAdapter<FreeAccountInfo, BaseViewHolder> {
    public SettingAccountFreeAdapter(BaseActivity context, List<FreeAccountInfo> data) {
        super(context, R.layout.item_setting_free_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeAccountInfo item) {
        // The label number is the layout position plus 1, with no header offset taken away.
        helper.setText(R.id.tv_free_account, "推荐账号 " + (helper.getLayoutPosition() + 1) + ": ");
        helper.setText(R.id.tv_free_account_info, item.getMobilePhone() + "  " + DateUtils.format(item.getStartTime(), DateUtils.DateFormatType.ONLY_DAY_CHN) + "——" + DateUtils.format(item.getEndTime(), DateUtils.DateFormatType.ONLY_DAY_CHN));
        helper.setText(R.id.tv_free_member_name, "店铺名称: " + StringUtils.nullToEmpty(item.getTenantName()));
        helper.setText(R.id.address_tv, "地址: " + StringUtils.nullToEmpty(item.getAddress()));

        // Hour, minute and second are zeroed so the day count is measured against the start of
        // today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        helper.setText(R.id.tv_free_account_use_days, "计时" + DateUtils.daysBetween(item.getStartTime(), calendar.getTime()) + "天");

        // The click on this button reaches whatever child-click listener the hosting screen sets
        // on this adapter.
        helper.addOnClickListener(R.id.add_account_btn);
    }
}
