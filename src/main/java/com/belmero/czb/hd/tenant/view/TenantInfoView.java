/*
 * View contract that receives a TenantInfo together with a staff flag; TenantView builds on it.
 */
package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.UiCallback;

public interface TenantInfoView extends UiCallback {
    void showTenantInfo(TenantInfo tenantInfo, boolean staff);
}
