/*
 * On each network broadcast, posts an EventMessage with EVENT_NETSTATE_CHANGE and a Boolean that
 * says whether a network is available now.
 */
package com.belmero.czb.hd.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Availability is queried fresh instead of read from the intent, so repeated broadcasts
        // can post the same value more than once.
        boolean isNetwork = NetworkUtils.isNetworkAvailable();

        EventMessage message = new EventMessage();
        message.object = isNetwork;
        message.eventCode = BusEvent.EVENT_NETSTATE_CHANGE;
        EventBus.getDefault().post(message);
    }
}
