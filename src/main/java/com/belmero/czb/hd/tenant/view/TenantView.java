/*
 * Adds to TenantInfoView the outputs of TenantPresenter's callbacks: one tenant, an upload message
 * and the numbered industry dictionary list.
 */
package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.common.bean.TenantInfo;

import java.util.List;

public interface TenantView extends TenantInfoView {
    void showTenant(TenantInfo tenantInfo);

    void showMessage(String message);

    void showTenantList(List<DictItem> dictItemList);
}
