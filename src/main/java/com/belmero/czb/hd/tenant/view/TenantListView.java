package com.belmero.czb.hd.tenant.view;

import b.a.a.e_2;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface TenantListView extends UiCallback {
    void showSyncResult(e_2 result);

    /**
     * TenantSwitchListCallback passes a null summary here and puts the stored tenant first.
     */
    void showTenants(List<TenantInfo> list, SummaryData summaryData);

    void onReloaded();
}
