/*
 * Handles the reply to an employee login. On success it stores the returned token in the static
 * AppFlags.serverPrefix and looks up the local Employee by code. It sets that Employee's password
 * and the returned permission and saves it. Then it hides loading and hands the response's sysTime
 * to onLoginSuccess. Failures hide loading and then either show an alert with the exception
 * message or pass the response to onBizError.
 */
package com.belmero.czb.hd.login.presenter;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.product.constant.AppFlags;

/**
 * 店员登录返回回调
 */
class EmployeeLoginSuccessCallback extends HttpObserver {

    final EmployeeLoginPresenter presenter;
    /**
     * The employee password in the form it was sent; it is already encoded when the request came
     * through login.
     */
    final String password;
    /**
     * Holds the employee code, because EmployeeLoginPresenter passes it in this position.
     */
    final String username;

    EmployeeLoginSuccessCallback(EmployeeLoginPresenter presenter, BaseActivity activity,
                                 String username, String password) {
        super(activity);
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        JSONObject result = JsonUtils.toJsonObject(response.getData());
        if (result != null) {
            String permission = JsonUtils.getStringValue(result, "permission");
            // A static field, so the token is visible to every reader of AppFlags.
            AppFlags.serverPrefix = JsonUtils.getStringValue(result, "token"); // 保存登录令牌

            // 保存员工账号
            Employee employee = EmployeeDao.getInstance().findByEmployeeCode( username );
            employee.setPassword( password );
            employee.setPermission( permission );
            EmployeeDao.getInstance().save( employee, true );

        }

        presenter.getView().hideLoading();
        presenter.getView().onLoginSuccess(response.getSysTime());
    }

    @Override
    protected void onApiError(ApiException exp) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert( exp.getMsg() );
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
