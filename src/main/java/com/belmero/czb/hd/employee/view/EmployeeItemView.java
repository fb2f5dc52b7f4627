/*
 * Callbacks for changes to a single employee: an updated employee to show, or a deleted one
 * together with its change type.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.employee.bean.Employee;

public interface EmployeeItemView extends UiCallback {

    /**
     * @param employee 更新的职员
     */
    void updateEmployee(Employee employee);

    void deleteEmployee(Employee employee, ChangeType type);
}
