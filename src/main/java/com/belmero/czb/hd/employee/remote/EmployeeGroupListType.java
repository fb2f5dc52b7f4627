/*
 * Subclassing TypeReference fixes the nested type List<List<PermissionData>>, so fastjson can
 * parse grouped permission data into PermissionData objects.
 */
package com.belmero.czb.hd.employee.remote;

import com.alibaba.fastjson.TypeReference;
import com.belmero.czb.hd.employee.bean.PermissionData;

import java.util.List;

class EmployeeGroupListType extends TypeReference<List<List<PermissionData>>> {

    final EmployeePermissionCallback callback;

    EmployeeGroupListType(EmployeePermissionCallback callback ){
        this.callback = callback;
    }


}
