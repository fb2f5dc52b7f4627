/*
 * View contract told when a setting tied to a PermissionKey is switched on or off.
 */
package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.enums.PermissionKey;

public interface UploadView extends BaseCallback {
    void onSettingChanged(PermissionKey permissionKey, boolean enabled);
}
