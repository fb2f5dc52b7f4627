/*
 * Shows a text tip attached to an anchor view, with a close icon that dismisses it. The
 * constructors refuse a null or empty tip. The centered flag picks the text gravity in onCreate.
 * The Y offset is the fixed dialog_margin, while X comes from the builder. The two static show
 * overloads differ only in whether they pass the flag.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 *  提示框
 */
public class TipAttachPopup extends DialogAttachPopupWindow {

    private String tipText;
    /**
     * Defaults to true, so the two-argument constructor and the show overload without a flag use
     * Gravity.CENTER_VERTICAL.
     */
    private boolean centered = true;

    public TipAttachPopup(@NonNull Context context, String tip) {
        super(context);
        // TextUtils.isEmpty is true for both null and "", so either one throws before any field is
        // set. The exception reaches the caller of show.
        if( TextUtils.isEmpty(tip) ) throw new IllegalArgumentException("tip not be null");
        tipText = tip;
    }

    public TipAttachPopup(@NonNull Context context, String tip, boolean centered) {
        super(context);
        if( TextUtils.isEmpty(tip) ) throw new IllegalArgumentException("tip not be null");
        tipText = tip;
        this.centered = centered;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_tip;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tipTv = findViewById(R.id.tip_tv);
        tipTv.setText(tipText);

        findViewById(R.id.tip_close_iv).setOnClickListener( v -> dismiss());
        // A true flag sets Gravity.CENTER_VERTICAL, which aligns the text vertically only. A false
        // flag sets Gravity.CENTER, which centers it on both axes.
        if (centered){
            tipTv.setGravity(Gravity.CENTER_VERTICAL);
        }else {
            tipTv.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The popup is attached to the given view with focus and no shadow background. The flag keeps
     * its default of true.
     */
    public static void show(Context context, String tip, View view){
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isRequestFocus(true);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(view);
        BasePopupView popupView = new TipAttachPopup(context, tip);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * This overload matches the one above but passes centered through to the three-argument
     * constructor.
     */
    public static void show(Context context, String tip, View view, boolean centered){
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isRequestFocus(true);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(view);
        BasePopupView popupView = new TipAttachPopup(context, tip, centered);
        builder.asCustom(popupView);
        popupView.show();
    }



}
