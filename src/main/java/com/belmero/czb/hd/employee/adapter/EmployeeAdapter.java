/*
 * Binds each Employee to one item_employee row: a 1-based row number, code, name, phone and the
 * last login time formatted by DateUtils.formatDateTime. Rows alternate between two background
 * colors, and taps on the permission and edit views are reported through the adapter's item-child
 * click listener.
 */
package com.belmero.czb.hd.employee.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.util.DateUtils;

import java.util.List;

/**
 * @Description 员工列表
 */

public class EmployeeAdapter extends ByBaseQuickAdapter<Employee, BaseViewHolder> {

    public EmployeeAdapter(BaseActivity mContext, List<Employee> data) {
        super(mContext, R.layout.item_employee, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, Employee item) {

        // The row number is the layout position plus one, so the first row shows 1.
        viewHolder.setText(R.id.tv_index, String.valueOf(viewHolder.getLayoutPosition() + 1));
        viewHolder.setText(R.id.tv_employee_code, item.getEmployeeCode());
        viewHolder.setText(R.id.tv_employee_name, item.getEmployeeName());
        viewHolder.setText(R.id.tv_mobile_phone, item.getMobilePhone());
        viewHolder.setText(R.id.tv_last_login_time, DateUtils.formatDateTime(item.getLastLoginTime()));

        // Even positions get white and odd ones get f2f6fa. The color is set on every bind, so a
        // recycled row never keeps the background of the row it showed before.
        viewHolder.itemView.setBackgroundResource(viewHolder.getLayoutPosition() % 2 == 0 ? R.color.white : R.color.f2f6fa);

        // Taps on these two views go to the item-child click listener, not to the row click
        // listener.
        viewHolder.addOnClickListener(R.id.fcItemPermission, R.id.fcEmployeeEdit);
    }
}
