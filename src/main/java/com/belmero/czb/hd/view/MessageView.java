/*
 * Callback interface adding one method that passes a message string.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface MessageView extends BaseCallback {
    void showMessage(String message);
}
