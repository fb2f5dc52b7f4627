package com.belmero.czb.hd.util;

import android.text.TextUtils;

import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.enums.Permission;

import java.util.Arrays;
import java.util.List;

/**
 * Whether the employee logged in (SpUtils "employeeID") holds permissions. The shop's own account
 * (employee code "0000") holds all; others hold the keys in their comma-separated permission
 * string. When one is missing and notify is true (the default), its message is shown.
 */
public class PermissionUtils {

    public static boolean hasPermission(boolean notify, Permission... permissions) {
        if ("0000".equals(SpUtils.getString("employeeCode"))) return true;
        Employee employee = EmployeeDao.getInstance().findCurrent();
        if (employee != null && "0000".equals(employee.getEmployeeCode())) return true;
        List<String> held = employee == null || TextUtils.isEmpty(employee.getPermission())
                ? java.util.Collections.<String>emptyList() : Arrays.asList(employee.getPermission().split(","));
        for (Permission permission : permissions) {
            if (!held.contains(permission.getPermission())) {
                if (notify && !TextUtils.isEmpty(permission.getDescription())) ToastUtils.showCentered(permission.getDescription());
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Permission... permissions) {
        return hasPermission(true, permissions);
    }

    /** True when at least one of the permissions is held. */
    public static boolean hasAnyPermission(Permission... permissions) {
        for (Permission permission : permissions) {
            if (hasPermission(false, permission)) return true;
        }
        if (permissions.length > 0) hasPermission(true, permissions[0]);
        return false;
    }
}
