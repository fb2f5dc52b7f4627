package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * Adds only showLoading2 to the UiCallback methods.
 */
public interface LoadingView extends UiCallback {
    void showLoading2();
}
