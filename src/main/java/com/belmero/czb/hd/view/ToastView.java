/*
 * Callback interface adding one method that passes a toast message string.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface ToastView extends BaseCallback {
    void showToast(String message);
}
