package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Lets the view show or hide its tenant actions.
 */
public interface TenantActionView extends BaseCallback {
    void showActions();

    void hideActions();
}
