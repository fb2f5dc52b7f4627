package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * Adds only openReviseScreen to the UiCallback methods.
 */
public interface LoadingView extends UiCallback {
    void openReviseScreen();
}
