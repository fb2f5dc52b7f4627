package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * Adds only onSupplierMoved on top of the UiCallback members.
 */
public interface ProgressView extends UiCallback {

    void onSupplierMoved();
}
