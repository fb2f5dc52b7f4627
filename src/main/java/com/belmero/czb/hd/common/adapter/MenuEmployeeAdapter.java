/*
 * Lists employees by name in a menu, with a check mark beside the one whose id equals the employee
 * id saved in SpUtils under the key "employeeID".
 */
package com.belmero.czb.hd.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.util.SpUtils;

import java.util.List;
import java.util.Objects;

/**
 * 操作员
 */

public class MenuEmployeeAdapter extends ByBaseQuickAdapter<Employee, BaseViewHolder> {

    public MenuEmployeeAdapter(BaseActivity baseActivity, @Nullable List<Employee> data) {
        super(baseActivity, R.layout.item_menu_employee, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Employee employee) {
        helper.setText(R.id.tv_name, employee.getEmployeeName());
        // The saved id is read again for every row bound, and Objects.equals keeps a null employee
        // id from throwing.
        helper.setGone(R.id.iv_checked, Objects.equals(employee.getId(), SpUtils.getString("employeeID")));
    }
}
