/*
 * Drives the employee login screen. It lists the enabled employees stored locally through
 * EmployeeDao, and sends an employee login form post with the account username, the employee code,
 * both passwords and a prefixed device id. login encodes the employee password and fixes the
 * timeout at 10; loginWithTimeout takes the caller's timeout and sends the employee password
 * exactly as given. EmployeeLoginSuccessCallback handles the reply.
 */
package com.belmero.czb.hd.login.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DeviceIdUtils;
import com.belmero.czb.hd.util.PasswordEncoder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.login.view.BaseView;

public class EmployeeLoginPresenter extends ViewPresenter<BaseView> {

    public EmployeeLoginPresenter(BaseView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Only employeePassword is encoded here; password is forwarded unchanged.
     */
    public void login(String username, String employeeCode, String password, String employeePassword) {
        loginWithTimeout( username, employeeCode, password, PasswordEncoder.encode(employeePassword), 10 );
    }

    /**
     * 获取本地员工信息
     */
    public void loadEmployees() {
        getView().showEmployees(EmployeeDao.getInstance().findEnabled());
    }

    /**
     * 店员账号登录
     * @param username - 登录账号
     * @param employeeCode - 员工账号
     * @param password - 登录密码
     * @param employeePassword - 员工密码
     */
    public void loginWithTimeout(String username, String employeeCode, String password, String employeePassword, long timeout) {

        // employeeCode and employeePassword also go to the callback, which saves them on the local
        // Employee record, so a direct caller must pass an already encoded password.
        ApiClient.createWithTimeout(timeout).postForm("https://server.example/api/tenant/client/employee/login",
                new String[]{"username", "employeeCode", "password", "employeePassword", "device"},
                new String[]{username, employeeCode, password, employeePassword, "AP@" + DeviceIdUtils.getUniqueId()}).subscribe(new EmployeeLoginSuccessCallback(this, activity, employeeCode, employeePassword));
    }
}
