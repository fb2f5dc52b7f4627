/*
 * Each run adds one second to ClockTimer.sysTimeMillis and posts the new value through TimeEvent.
 */
package com.belmero.czb.hd.util;

import com.belmero.czb.hd.common.bean.TimeEvent;

import java.util.TimerTask;

final class ClockTickTask extends TimerTask {

    @Override
    public void run() {
        ClockTimer.sysTimeMillis += 1000;
        TimeEvent.post(ClockTimer.sysTimeMillis);
    }
}
