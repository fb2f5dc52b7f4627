/*
 * fetchCurrentEmployee sends a GET to the current-employee endpoint, and CurrentEmployeeCallback
 * handles the EmployeeView's loading state and display.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.view.EmployeeView;
import com.belmero.czb.hd.network.ApiClient;

public class CurrentEmployeePresenter extends ViewPresenter<EmployeeView> {

    public CurrentEmployeePresenter(EmployeeView currentEmployeeView, BaseActivity activity) {
        super(currentEmployeeView, activity);
    }

    public void fetchCurrentEmployee() {
        ApiClient.createDefault().get("https://server.example/api/tenant/employees/current").subscribe(new CurrentEmployeeCallback(this, activity));
    }
}
