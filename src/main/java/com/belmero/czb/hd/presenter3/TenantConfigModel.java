/*
 * Saves tenant settings for an UploadView through two endpoints, one for platform config and one
 * for ph config. Both send the keys and values arrays as a PATCH form. They hand the same arrays
 * and a PermissionKey to their callback, which stores the pairs locally after success and reports
 * the result under that key.
 */
package com.belmero.czb.hd.presenter3;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.tenant.view.UploadView;

/**
 * 商户配置更新类
 */
public class TenantConfigModel extends ViewPresenter<UploadView> {

    public TenantConfigModel(UploadView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * keys and values are the form field names and their values in matching order, so the arrays
     * must line up.
     */
    public void savePlatformConfig(String[] keys, String[] values, PermissionKey permissionKey) {
        ApiClient.createDefault()
                .patchForm("https://service.example/api/platform/tenant/config", keys, values)
                .subscribe(new PlatformConfigCallback(this, activity, permissionKey, keys, values));
    }


    /**
     * Works the same way as savePlatformConfig, but sends to the ph config endpoint and uses
     * PhConfigCallback.
     */
    public void savePhConfig(String[] keys, String[] values, PermissionKey permissionKey) {
        ApiClient.createDefault()
                .patchForm("https://service.example/api/tenant/ph/config", keys, values)
                .subscribe(new PhConfigCallback(this, activity, permissionKey, keys, values));
    }

}
