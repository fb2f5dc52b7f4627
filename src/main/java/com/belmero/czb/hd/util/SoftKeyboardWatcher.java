/*
 * Detects the soft keyboard being shown or hidden by checking the height of the window's visible
 * frame on every global layout pass. It publishes the state in keyboardShown and to an optional
 * listener. register creates one watcher per call, and the layout listener keeps that watcher
 * alive.
 */
package com.belmero.czb.hd.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyboardWatcher {

    private View decorView;
    private OnSoftKeyBoardChangedListener listener;
    private int lastHeight;
    /**
     * Static, so it is shared by all watchers and reflects the last change seen in any registered
     * activity.
     */
    public static boolean keyboardShown = false;

    private void setOnSoftKeyBoardChangedListener(OnSoftKeyBoardChangedListener listener) {
        this.listener = listener;
    }

    private SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        // 根据可见区域高度的变化判断软键盘的显示与隐藏
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout only records a baseline height, and no event fires.
            if (lastHeight == 0) { // 界面第一次弹出的时候。
                lastHeight = height;
                return;
            }
            if (lastHeight == height) return;

            // Only a shrink or growth of more than 200 px counts: 1080 to 600 reports shown with
            // 480, while smaller changes keep the old baseline.
            if (lastHeight - height > 200) {

                keyboardShown = true;

                if (listener != null)
                    listener.onSoftKeyBoardChanged(true, lastHeight - height);

                lastHeight = height;
            } else if (height - lastHeight > 200) {
                keyboardShown = false;

                if (listener != null)
                    listener.onSoftKeyBoardChanged(false, lastHeight - height);

                lastHeight = height;
            }
        });
    }

    public static void register(Activity activity, OnSoftKeyBoardChangedListener listener) {

        new SoftKeyboardWatcher(activity)
                .setOnSoftKeyBoardChangedListener(listener);
    }

    public interface OnSoftKeyBoardChangedListener{

        void onSoftKeyBoardChanged(boolean isKeyboardShown, int keyboardHeight);
    }
}
