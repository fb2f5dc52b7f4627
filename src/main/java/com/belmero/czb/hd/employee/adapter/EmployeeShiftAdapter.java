/*
 * Fills one item_employee_shift row per EmployeeShift: a 1-based index, the employee code and
 * name, the on-duty and off-duty times formatted with the ONLY_MONTH_SEC pattern, and the device,
 * on alternating row backgrounds.
 */
package com.belmero.czb.hd.employee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.employee.bean.EmployeeShift;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DateUtils.DateFormatType;

import java.util.List;

/**
 * @Description 交班统计
 */

public class EmployeeShiftAdapter extends ByBaseQuickAdapter<EmployeeShift, BaseViewHolder> {

    public EmployeeShiftAdapter(BaseActivity mContext, @Nullable List<EmployeeShift> data) {
        super(mContext, R.layout.item_employee_shift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeShift item) {

        // Row numbers start at 1, so position 0 shows "1".
        helper.setText(R.id.index,String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.employee_code,item.getEmployeeCode());
        helper.setText(R.id.employee_name,item.getEmployeeName());
        // Both times use the same DateFormatType, so the on-duty and off-duty columns read alike.
        helper.setText(R.id.on_duty_time, DateUtils.format(item.getOnDutyTime(), DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.off_duty_time,DateUtils.format(item.getOffDutyTime(),DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.device,item.getOptDevice());

        // Position 0 is white, 1 is f2f6fa and 2 is white again. Setting the color on every bind
        // keeps recycled rows correct.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.color.white : R.color.f2f6fa);
    }
}
