/*
 * Callback interface adding a single refreshView call with no arguments.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface RefreshView extends BaseCallback {
    void refreshView();
}
