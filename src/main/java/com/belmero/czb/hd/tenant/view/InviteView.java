package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Changing the bound phone: the code was sent, the change succeeded.
 */
public interface InviteView extends BaseCallback {
    void onCodeSent();

    void onChangeSuccess();
}
