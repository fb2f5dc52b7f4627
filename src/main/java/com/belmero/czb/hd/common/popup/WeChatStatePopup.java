/*
 * Attached popup with two options, shown only through showWeChatStatePopup since its constructor
 * is private. The factory anchors it to a view, centers it horizontally, turns off focus requests
 * and uses the scroll-alpha-from-top animation. A tap on either option dismisses the popup, then
 * hands the tapped view to the listener if one was set. The vertical offset comes from the
 * popup_width dimension and the horizontal one from popupInfo.offsetX.
 */
package com.belmero.czb.hd.common.popup;

import com.belmero.czb.hd.R;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class WeChatStatePopup extends AttachPopupView {
    private View.OnClickListener clickListener;

    private WeChatStatePopup(@NonNull Context context) {
        super(context);
    }

    public WeChatStatePopup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onClick(View view) {
        dismissWith(() -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_state;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Only tv0 and tv1 are wired, without null checks, so both must exist in
        // popup_wechat_state.
        for (int i = 0; i <= 1; i++) {
            findViewById(getContext().getResources()
                    .getIdentifier("tv" + i, "id", getContext().getPackageName()))
                    .setOnClickListener(this::onClick);
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return this.genAnimatorByPopupType();
    }

    public static void showWeChatStatePopup(Context mContext,
                                            View view,
                                            View.OnClickListener listener) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popupView;
        builder.isRequestFocus(false);
        builder.atView(view);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        popupView = new WeChatStatePopup(mContext).setClickListener(listener);
        // The builder settings reach the popup through asCustom, so they must be set before it,
        // and show must come after.
        builder.asCustom(popupView);
        popupView.show();
    }
}
