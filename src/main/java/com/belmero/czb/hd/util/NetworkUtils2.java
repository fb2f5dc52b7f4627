package com.belmero.czb.hd.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities (BaseActivity adds itself on create and removes itself on destroy), and the
 * connectivity check the screens make before applying a synced setting.
 */
public class NetworkUtils2 {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** A copy, so the caller may finish activities while walking it. */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    /** Whether the newest open activity is of the given class. */
    public static synchronized boolean isForeground(Class<?> clazz) {
        return !activities.isEmpty() && clazz.isInstance(activities.get(activities.size() - 1));
    }

    /** True when the device has no usable network; the screen asking is passed along. */
    public static boolean isOffline(Object screen) {
        return !NetworkUtils.isNetworkAvailable();
    }

    /** True when the device has a usable network; the screen asking is passed along. */
    public static boolean isNetworkAvailable(Object screen) {
        return NetworkUtils.isNetworkAvailable();
    }
}
