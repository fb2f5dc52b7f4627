/*
 * Callbacks the employee login presenter uses to show the employees who can log in, report a
 * login, and report business errors or alerts.
 */
package com.belmero.czb.hd.login.view;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.employee.bean.Employee;

import java.util.List;

/**
 * 店员登录界面回调（EmployeeLoginPresenter）
 */
public interface BaseView extends BaseCallback {

    /**
     * 显示本地可登录的员工
     *
     * @param employees 启用的员工
     */
    void showEmployees(List<Employee> employees);

    /**
     * 店员登录成功
     *
     * @param sysTime 服务器时间，作为交班开始时间
     */
    void onLoginSuccess(String sysTime);

    /**
     * Gets the full failed response, not just its message.
     */
    void onBizError(ApiResponse response);

    void showAlert(String message);
}
