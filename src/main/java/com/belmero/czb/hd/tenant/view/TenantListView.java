/*
 * View contract driven by the TenantSwitchModel callbacks: sync results as a JSONObject, the
 * tenant list with optional summary data, and a request to refresh the list.
 */
package com.belmero.czb.hd.tenant.view;

import com.alibaba.fastjson.JSONObject;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface TenantListView extends UiCallback {
    void onSyncResult(JSONObject result);

    void showOrdersWithResult(List<TenantInfo> list, SummaryData summaryData);

    void refreshTenantList();
}
