/*
 * UI callback that reports a time, as a long, when it changes or is removed.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.UiCallback;

public interface TimeCallback extends UiCallback {

    /**
     * 时间改变的回调
     * @param time 时间
     */
    void onTimeChanged(long time);

    void onTimeRemoved(long time);
}
