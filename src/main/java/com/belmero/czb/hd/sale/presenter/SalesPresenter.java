/*
 * Presenter for the sales statistics screen with two independent requests. One loads per-user
 * sales statistics through SaleQueryCallback, the other loads the employee list through
 * EmployeeListCallback. Both use the default client and report back through this presenter's view.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.sale.view.SaleStatisticsView;

/**
 * sales presenter
 */
public class SalesPresenter extends ViewPresenter<SaleStatisticsView> {

    public SalesPresenter(SaleStatisticsView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * load sales by user
     *
     * @param createdUser user code
     * @param silent      if true, no loading view is shown
     */
    public void loadSalesByUser(String createdUser, boolean silent) {
        String url = "https://api.example/api/tenant/sales/xsgl";
        String[] paramNames = {"createdUser"};
        // createdUser is the only query parameter; the silent flag goes only to the callback and
        // does not change the request.
        String[] paramValues = {createdUser};
        ApiClient.createDefault()
                .getWithParams(url, paramNames, paramValues)
                .subscribe(new SaleQueryCallback(this, silent));
    }

    /**
     * load employees
     */
    public void loadEmployees() {
        String url = "https://api.example/api/tenant/employees/basic/xsgl";
        ApiClient.createDefault()
                .get(url)
                .subscribe(new EmployeeListCallback(this));
    }
}
