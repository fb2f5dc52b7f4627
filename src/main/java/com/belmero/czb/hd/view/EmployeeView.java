/*
 * Callback interface adding one method that passes an Employee to the view.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.employee.bean.Employee;

public interface EmployeeView extends BaseCallback {
    void showEmployee(Employee employee);
}
