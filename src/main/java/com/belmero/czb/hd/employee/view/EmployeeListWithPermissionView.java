/*
 * Receives the flattened permission rows, the number of permission groups and an optional
 * permission string.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface EmployeeListWithPermissionView extends UiCallback {

    void showEmployees(List<MultiTypeItem> data, int total, String permission);

}
