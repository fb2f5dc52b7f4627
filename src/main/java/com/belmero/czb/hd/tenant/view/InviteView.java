package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Lets the view show or hide the invite form.
 */
public interface InviteView extends BaseCallback {
    void showInviteForm();

    void hideInviteForm();
}
