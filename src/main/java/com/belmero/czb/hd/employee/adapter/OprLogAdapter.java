package com.belmero.czb.hd.employee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.employee.bean.OprLog;
import com.belmero.czb.hd.util.DateUtils;

import java.util.List;

/**
 * @Description 职员操作日志
 */

public class OprLogAdapter extends ByBaseQuickAdapter<OprLog, BaseViewHolder> {

    public OprLogAdapter(BaseActivity mContext, @Nullable List<OprLog> data) {
        super(mContext, R.layout.item_employee_log, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OprLog item) {
        helper.setText(R.id.index,String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.employee_code,item.getEmployeeCode());
        helper.setText(R.id.employee_name,item.getEmployeeName());
        helper.setText(R.id.created_time, DateUtils.formatDateTime(item.getCreatedTime()));
        helper.setText(R.id.description,item.getDescription());
        // Device and IP are stacked on two lines. String concatenation writes a null part as the
        // text null.
        helper.setText(R.id.device,item.getOptDevice()+"\n"+item.getOptIp());

        // The background is reset on every bind because views are recycled. Even positions are
        // white and odd ones f2f6fa.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.color.white : R.color.f2f6fa);
    }
}
