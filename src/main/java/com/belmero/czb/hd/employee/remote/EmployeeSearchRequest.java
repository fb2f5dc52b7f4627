/*
 * Requests one page of employees from the tenant WeChat endpoint for a DgWeChatView;
 * OrderSearchCallback handles the response.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.DgWeChatView;

public class EmployeeSearchRequest extends ViewPresenter<DgWeChatView> {

    public EmployeeSearchRequest(DgWeChatView v, BaseActivity activity) {
        super(v, activity);
    }

    public void loadEmployees(int pageIndex, boolean enableFlag, String kw,
                              boolean showLoading, boolean isLoadMore) {
        // Page size is fixed at 10 and searchEmp at "1". For example, page 2, enabled, kw "li"
        // sends pageIndex=2, kw=li, enableFlag=true. showLoading and isLoadMore go on to the
        // callback.
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items", "employee")).getWithParams(
                "https://service.example/api/tenant-wechat", new String[]{"pageSize", "pageIndex", "kw", "enableFlag", "searchEmp"},
                new String[]{"10", String.valueOf(pageIndex), kw, String.valueOf(enableFlag), "1"})
                .subscribe(new OrderSearchCallback(this, activity, showLoading, isLoadMore));
    }
}
