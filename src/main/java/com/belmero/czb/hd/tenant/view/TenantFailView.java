/*
 * Declares one success callback on top of BaseCallback.
 */
package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface TenantFailView extends BaseCallback {
    /**
     * The password was changed.
     */
    void onChangeSuccess();
}
