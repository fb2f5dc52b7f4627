package com.belmero.czb.hd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Opens screens. "from" is an Activity or a Fragment; extras are given as parallel key and value
 * arrays; finish=true closes the calling screen after the new one is started. The four moves:
 * start, start for a result, return a result, go back to a screen.
 */
public class ActivityNavigator {

    private static Activity activityOf(Object from) {
        if (from instanceof Fragment) return ((Fragment) from).getActivity();
        return (Activity) from;
    }

    private static Intent buildIntent(Context context, Class<?> target, String[] keys, Object[] values) {
        Intent intent = target == null ? new Intent() : new Intent(context, target);
        if (keys != null && values != null) {
            for (int i = 0; i < keys.length && i < values.length; i++) {
                Object value = values[i];
                if (value instanceof Parcelable) intent.putExtra(keys[i], (Parcelable) value);
                else if (value instanceof Serializable) intent.putExtra(keys[i], (Serializable) value);
            }
        }
        return intent;
    }

    // ---- start a screen

    public static void start(Object from, Class<?> target, String[] keys, Object[] values, boolean finish) {
        Activity activity = activityOf(from);
        if (activity == null) return;
        activity.startActivity(buildIntent(activity, target, keys, values));
        if (finish) activity.finish();
    }

    public static void start(Object from, Class<?> target, boolean finish) {
        start(from, target, null, null, finish);
    }

    public static void start(Object from, Class<?> target) {
        start(from, target, null, null, false);
    }

    // ---- start a screen for a result (a Fragment receives the result itself)

    public static void startForResult(Object from, Class<?> target, String[] keys, Object[] values, boolean finish, int requestCode) {
        Activity activity = activityOf(from);
        if (activity == null) return;
        Intent intent = buildIntent(activity, target, keys, values);
        if (from instanceof Fragment) ((Fragment) from).startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }

    public static void startForResult(Object from, Class<?> target, boolean finish, int requestCode) {
        startForResult(from, target, null, null, finish, requestCode);
    }

    // ---- close this screen, handing a result code (and extras) back to the one that opened it

    public static void navigateResult(Activity activity, int resultCode, String[] keys, Object[] values) {
        activity.setResult(resultCode, buildIntent(activity, null, keys, values));
        activity.finish();
    }

    public static void navigateResult(Activity activity, int resultCode) {
        navigateResult(activity, resultCode, null, null);
    }

    // ---- go back to a screen already open below, closing those above it

    public static void backTo(Object from, Class<?> target) {
        Activity activity = activityOf(from);
        if (activity == null) return;
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
