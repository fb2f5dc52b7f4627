package com.belmero.czb.hd.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the app when one of its screens comes back after the app went to the background (screen
 * off or all its UI hidden), so it can start its sound and sync setup again.
 */
class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final App app;

    ActivityLifecycleCallback(App app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (app.inBackground) {
            app.inBackground = false;
            app.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
