/*
 * Offers three icon items, tv0 to tv2, in an attach popup below an anchor view, horizontally
 * centred and without a shadow. show() builds the popup with the caller's listener and displays
 * it. onCreate() hooks each item to onClick(). onClick() first dismisses the popup and then hands
 * the tapped view to the listener, so callers switch on the view id.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

public class InventoryFindPopup extends AttachPopupView {

    /**
     * Set through setListener() in show() before the popup appears; it may be null.
     */
    private View.OnClickListener listener;

    /**
     * Private constructor; instances come only from show().
     */
    private InventoryFindPopup(@NonNull Context context) {
        super(context);
    }

    public InventoryFindPopup setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public static void show(Context context, View corView, View.OnClickListener l) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(corView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new InventoryFindPopup(context).setListener(l);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_v2_inventory_icon;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    /**
     * The clicked view is forwarded, so callers tell items apart by its id. A null listener makes
     * the click do nothing beyond dismissWith().
     */
    public void onClick(View v) {
        dismissWith(() -> {
            if (listener != null) listener.onClick(v);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The Y offset comes from the popup_menu_item_width dimension and the X offset from
        // popupInfo.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_item_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // i runs from 0 to 2, so tv0, tv1 and tv2 are wired; each must exist in
        // popup_v2_inventory_icon, because findViewById's result is dereferenced directly.
        for (int i = 0; i <= 2; i++) {
            findViewById(getContext().getResources().getIdentifier("tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
