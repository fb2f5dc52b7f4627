package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Changing the bound e-mail: the code was sent, the change succeeded.
 */
public interface TenantActionView extends BaseCallback {
    void onCodeSent();

    void onChangeSuccess();
}
