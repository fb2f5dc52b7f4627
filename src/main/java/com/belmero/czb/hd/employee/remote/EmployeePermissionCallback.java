/*
 * Turns a grouped permission response into rows for EmployeeListWithPermissionView. Loading is
 * shown when the request starts. On success the data is parsed as nested groups and flattened with
 * a separator row before each group. An optional "permission" value is read from the response
 * extras, loading is hidden, and the rows, group count and permission are handed over. Both error
 * paths hide loading before reporting.
 */
package com.belmero.czb.hd.employee.remote;

import com.alibaba.fastjson.JSON;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.PermissionData;
import com.belmero.czb.hd.employee.view.EmployeeListWithPermissionView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class EmployeePermissionCallback extends HttpObserver {

    final EmployeePermissionRequest presenter;

    EmployeePermissionCallback(EmployeePermissionRequest presenter, BaseActivity activity) {
        super(activity);

        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        // The data is serialized back to JSON and parsed again with the TypeReference, so the
        // inner elements become PermissionData.
        List<List<PermissionData>> list = JSON.parseObject(JsonUtils.toJson(response.getData()), new EmployeeGroupListType(this));


        List<MultiTypeItem> items = new ArrayList<>();
        // Example: groups [[a, b], [c]] give the rows separator, a, b, separator, c, five in all,
        // while the total passed below is 2, the number of groups.
        for (List<PermissionData> permissions : list) {
            // 每组前插入一个分隔项
            items.add(new MultiTypeItem(4, 0));
            for (PermissionData permission : permissions) {
                items.add(new MultiTypeItem(2, permission));
            }
        }

        Map<String, Object> others = response.getOthers();
        // permission stays null when the extras are missing or lack the key. A key present with a
        // null value becomes the string "null" through String.valueOf.
        String permission = null;
        if (others != null && others.containsKey("permission")) {
            permission = String.valueOf(others.get("permission"));
        }

        presenter.getView().hideLoading();

        presenter.getView().showEmployees(items, list.size(), permission);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }

}
