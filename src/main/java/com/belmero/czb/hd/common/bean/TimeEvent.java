/*
 * Carries a millisecond time over the default EventBus; the private constructor means instances
 * are created only by post, which publishes one right away.
 */
package com.belmero.czb.hd.common.bean;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class TimeEvent implements Serializable {
    private long timeMillis;

    private TimeEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public static void post(long timeMillis) {
        EventBus.getDefault().post(new TimeEvent(timeMillis));
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
