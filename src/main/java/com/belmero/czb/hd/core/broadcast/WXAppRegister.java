/*
 * On any broadcast it receives, registers the app with the IWXAPI instance given to its
 * constructor.
 */
package com.belmero.czb.hd.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 接收app注册动作
 */
public class WXAppRegister extends BroadcastReceiver {

    private IWXAPI api;
    /**
     * The api is used unchecked in onReceive, so it must be non-null.
     */
    public WXAppRegister(IWXAPI api) { this.api = api; }

    @Override
    public void onReceive(Context context, Intent intent) {
        api.registerApp("YOUR_WX_APP_ID");
    }
}
