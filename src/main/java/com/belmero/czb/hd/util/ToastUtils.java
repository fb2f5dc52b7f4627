/*
 * Shows short toasts with a custom layout. post moves onto the main thread, and a single static
 * Toast is cancelled before each new one, so only the latest message stays on screen.
 */
package com.belmero.czb.hd.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.application.App;

public class ToastUtils {

    private final static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private static void show(String content, int duration, boolean isVerticalCenter) {

        if (toast != null) toast.cancel();

        toast = new Toast(App.getInstance());

        toast.setDuration(duration);
        // The cast below needs the root view of R.layout.item_toast to be a TextView.
        toast.setView(LayoutInflater.from(App.getInstance()).inflate(R.layout.item_toast, null));
        ((TextView) toast.getView()).setText(content);

        if (isVerticalCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        else toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.getScreenHeight(App.getInstance()) / 5);

        toast.show();
    }

    /**
     * 此Toast可以在后台线程显示
     */
    public static void post(String content, boolean isVerticalCenter) {
        handler.post(() -> show(content, Toast.LENGTH_SHORT, isVerticalCenter));
    }

    public static void showCentered(String content) {
        post(content, true);
    }
}
