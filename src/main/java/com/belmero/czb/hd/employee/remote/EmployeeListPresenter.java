/*
 * Requests one page of employees and hands the reply, together with the silent and loadAll flags,
 * to EmployeeListCallback.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.view.EmployeeListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

public class EmployeeListPresenter extends ViewPresenter<EmployeeListView> {
    public EmployeeListPresenter(EmployeeListView orderView, BaseActivity activity) {
        super(orderView, activity);
    }

    /**
     * The page size is fixed at 10, and Lcyg-Query-Count is always sent as 1 here. onlyEnabled is
     * sent as the text true or false, and keyword is passed through as given.
     */
    public void loadEmployees(int pageIndex, boolean onlyEnabled, String keyword, boolean silent, boolean loadAll) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Count", "1"))
                .getWithParams("https://api.example/api/tenant/employees", new String[]{"pageSize", "pageIndex", "kw","enableFlag"}, new String[]{"10", String.valueOf(pageIndex), keyword,String.valueOf(onlyEnabled)}).subscribe(new EmployeeListCallback(this, this.activity, silent, loadAll));
    }
}
