/*
 * Builds the failure text view lazily on the first getView call, then returns that same instance
 * every time after.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The view a list shows when loading failed; a tap on it asks to load again.
 */
public class ErrorLayout {
    private final Context context;
    /**
     * Null until getView first runs; afterwards it is reused, so anything a caller sets on it
     * persists.
     */
    private View view;

    public ErrorLayout(Context context) {
        this.context = context;
    }

    public View getView() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("加载失败，点击重试");
            text.setTextColor(Color.GRAY);
            text.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so the 48 above and below look smaller on denser
            // screens.
            text.setPadding(0, 48, 0, 48);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view = text;
        }
        return view;
    }
}
