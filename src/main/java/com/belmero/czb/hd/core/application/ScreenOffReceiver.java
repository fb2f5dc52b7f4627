/*
 * The broadcast receiver App registers for screen-off; each broadcast calls App.onEnterBackground,
 * treating a locked screen as leaving the app.
 */
package com.belmero.czb.hd.core.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOffReceiver extends BroadcastReceiver {

    final App app;

    ScreenOffReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 进入后台
        app.onEnterBackground();
    }

}
