/*
 * Attached popup with three link options, created and shown only by showWmLinkPopup. Unlike the
 * other popups here, both default offsets come straight from popupInfo, so they follow whatever
 * offsets the builder supplies. It keeps the base class animator, which the factory sets to
 * scale-alpha from the right top. Tapping an option dismisses the popup and then passes the tapped
 * view to the listener.
 */
package com.belmero.czb.hd.common.popup;

import com.belmero.czb.hd.R;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class WmLinkPopup extends AttachPopupView {
    private View.OnClickListener clickListener;

    private WmLinkPopup(@NonNull Context context) {
        super(context);
    }

    public WmLinkPopup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onClick(View view) {
        // The listener is called from the dismiss callback, after the popup has closed; with a
        // null listener a tap only dismisses.
        dismissWith(() -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wm_link;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_wm_link_third).setOnClickListener(this::onClick);
        findViewById(R.id.tv_wm_link_first).setOnClickListener(this::onClick);
        findViewById(R.id.tv_wm_link_second).setOnClickListener(this::onClick);
    }

    public static void showWmLinkPopup(Context mContext,
                                       View view,
                                       View.OnClickListener listener) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popupView;
        builder.isRequestFocus(false);
        builder.atView(view);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromRightTop);
        // setClickListener returns the popup itself, so the chain yields the instance that
        // asCustom configures and show displays.
        popupView = new WmLinkPopup(mContext).setClickListener(listener);
        builder.asCustom(popupView);
        popupView.show();
    }
}
