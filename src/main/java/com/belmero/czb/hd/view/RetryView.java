/*
 * Callback interface adding a showRetry call to UiCallback.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.UiCallback;

public interface RetryView extends UiCallback {
    void showRetry();
}
