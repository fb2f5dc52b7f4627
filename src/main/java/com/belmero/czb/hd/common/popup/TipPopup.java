/*
 * Shows a text tip placed on the screen rather than on an anchor view: centered horizontally and
 * pushed down by half the screen height, with a close icon that dismisses it. The constructors
 * refuse a null or empty tip. The centered flag picks the text gravity when the popup is created.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;

/**
 *  提示框
 */
public class TipPopup extends PositionPopupView {

    private String tipText;
    /**
     * A primitive field with no initializer starts false, so the two-argument constructor leads to
     * Gravity.CENTER.
     */
    private boolean centered;

    public TipPopup(@NonNull Context context, String tip) {
        super(context);
        // TextUtils.isEmpty covers both null and "", so either one throws IllegalArgumentException
        // from the constructor and from show.
        if( TextUtils.isEmpty(tip) ) throw new IllegalArgumentException("tip not be null");
        tipText = tip;
    }

    public TipPopup(@NonNull Context context, String tip, boolean centered) {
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
    protected void onCreate() {
        super.onCreate();

        TextView tipTv = findViewById(R.id.tip_tv);
        tipTv.setText(tipText);

        findViewById(R.id.tip_close_iv).setOnClickListener( v -> dismiss());
        // A true flag sets Gravity.CENTER_VERTICAL, which aligns vertically only. A false flag
        // sets Gravity.CENTER, which centers on both axes.
        if (centered){
            tipTv.setGravity(Gravity.CENTER_VERTICAL);
        }else {
            tipTv.setGravity(Gravity.CENTER);
        }
    }

    public static void show(Context context, String tip){

        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isCenterHorizontal(true);
        builder.isRequestFocus(true);
        builder.hasShadowBg(Boolean.valueOf(false));
        // offsetY is half the screen height, for example 960 px on a 1920 px tall screen.
        builder.offsetY(ScreenUtils.getScreenHeight(context)/2);
        BasePopupView popupView = new TipPopup(context, tip);
        builder.asCustom(popupView);
        popupView.show();

    }

    /**
     * This overload matches the one above but passes the centered flag to the three-argument
     * constructor.
     */
    public static void show(Context context, String tip, boolean centered){
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isCenterHorizontal(true);
        builder.isRequestFocus(true);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.offsetY(ScreenUtils.getScreenHeight(context)/2);
        BasePopupView popupView = new TipPopup(context, tip, centered);
        builder.asCustom(popupView);
        popupView.show();
    }



}
