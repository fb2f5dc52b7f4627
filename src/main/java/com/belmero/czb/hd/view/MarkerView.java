/*
 * Callback interface that adds nothing to BaseCallback.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;

public interface MarkerView extends BaseCallback {
}
