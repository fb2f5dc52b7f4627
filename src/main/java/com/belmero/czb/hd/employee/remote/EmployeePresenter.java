/*
 * Sends single-employee operations to the tenant employees endpoint. Fetch and delete address the
 * employee by id in the path, while update and create send the employee as JSON. Each request
 * subscribes a matching callback that holds this presenter, and where needed the employee, so the
 * reply can update the local store and the view.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.view.EmployeeItemView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;

public class EmployeePresenter extends ViewPresenter<EmployeeItemView> {
    public EmployeePresenter(EmployeeItemView itemView, BaseActivity activity) {
        super(itemView, activity);
    }

    public void fetchEmployee(String id) {
        (ApiClient.createDefault().getPath("https://api.example/api/tenant/employees", id)).subscribe(new EmployeeFetchCallback(this, this.activity));
    }

    /**
     * Nothing local changes here; EmployeeDeleteCallback removes the local record only after the
     * server reports success.
     */
    public void deleteEmployee(Employee employee) {
        (ApiClient.createDefault().deletePath("https://api.example/api/tenant/employees", String.valueOf(employee.getId()))).subscribe(new EmployeeDeleteCallback(this, this.activity, employee));
    }

    /**
     * A successful update is not written to the local store; EmployeeUpdateCallback only notifies
     * the view.
     */
    public void updateEmployee(Employee employee) {
        String json = JsonUtils.toJson(employee);
        (ApiClient.createDefault().patchJson("https://api.example/api/tenant/employees", json)).subscribe(new EmployeeUpdateCallback(this, this.activity, employee));
    }

    /**
     * The id kept locally comes from the reply, because EmployeeCreateCallback sets it on this
     * object before saving.
     */
    public void createEmployee(Employee employee) {
        String json = JsonUtils.toJson(employee);
        (ApiClient.createDefault().postJson("https://api.example/api/tenant/employees", json)).subscribe(new EmployeeCreateCallback(this, this.activity, employee));
    }
}
