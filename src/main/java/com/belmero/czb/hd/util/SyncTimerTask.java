/*
 * Posts a timer-sync EventMessage, then the system-time update event, to the default EventBus from
 * the Timer thread.
 */
package com.belmero.czb.hd.util;

import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

final class SyncTimerTask extends TimerTask {

    @Override
    public void run() {
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_TIMER_SYNC));
        EventBus.getDefault().post(BusEvent.EVENT_UPDATE_SYS_TIME);
    }
}
