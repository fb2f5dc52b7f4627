package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.view.EmployeeListWithPermissionView;

public class EmployeePermissionRequest extends ViewPresenter<EmployeeListWithPermissionView> {

    public EmployeePermissionRequest(EmployeeListWithPermissionView v, BaseActivity activity) {
        super(v, activity);
    }

    /**
     * employeeId is placed into the path as is, so a null id gives the segment "null". The result
     * goes to EmployeePermissionCallback, which casts the view to EmployeeListWithPermissionView.
     */
    public void loadPermission(String employeeId) {
        ApiClient.createDefault().get("https://service.example/api/tenant/employees/" + employeeId + "/permission")
                .subscribe(new EmployeePermissionCallback(this, activity));
    }
}
