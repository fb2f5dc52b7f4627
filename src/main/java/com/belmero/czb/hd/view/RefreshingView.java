/*
 * Callback interface adding one method that sets the refreshing state on or off.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface RefreshingView extends BaseCallback {
    void setRefreshing(boolean refreshing);
}
