/*
 * Offers two options, tv0 and tv1, in an attach popup under an anchor view, horizontally centred
 * and without a shadow. show() creates the popup with the caller's listener. onCreate() binds both
 * views to onClick(), which dismisses the popup and then passes the tapped view on, so callers
 * decide by its id which option was chosen.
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

/*
 * 启用/禁用
 */
public class EnablePopup extends AttachPopupView {

    /**
     * Stored by setListener() from show(); it can be null.
     */
    private View.OnClickListener l;

    /**
     * Private; show() is the only creator.
     */
    private EnablePopup(@NonNull Context context) {
        super(context);
    }

    public EnablePopup setListener(View.OnClickListener l) {
        this.l = l;
        return this;
    }


    public static void show(Context context, View corView, View.OnClickListener l) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(corView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new EnablePopup(context).setListener(l);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_v2_enable;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    /**
     * The clicked view is forwarded, so callers tell the two options apart by its id. A null
     * listener makes the click do nothing beyond dismissWith().
     */
    public void onClick(View v) {
        dismissWith(() -> {
            if (l != null) l.onClick(v);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The vertical offset comes from the popup_menu_item_width dimension and the horizontal
        // one from the builder.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_item_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The ids tv0 and tv1 are resolved by name; both must be present in popup_v2_enable,
        // because the lookup result is used without a check.
        for (int i = 0; i <= 1; i++) {
            findViewById(getContext().getResources().getIdentifier("tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
