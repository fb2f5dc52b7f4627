package com.belmero.czb.hd.util;

import android.content.Context;

/**
 * After the shop's info changed (it names the message topic), the message connection is made
 * again with it.
 */
public class TenantRefresher {

    public static void refresh(Context context) {
        MqttManager.getInstance().disconnect();
        MqttManager.getInstance().connect(context.getApplicationContext());
    }
}
