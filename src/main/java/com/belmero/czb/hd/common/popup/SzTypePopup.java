/*
 * Shows an attached menu of three types whose ids are named doc_type_tv0 to doc_type_tv2. The
 * static show method builds it under an anchor view, with no shadow background and a
 * scroll-from-top animation. A tap dismisses the popup and then forwards the tapped view to the
 * listener. The Y offset is the fixed dialog_margin, while X comes from the builder.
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

public class SzTypePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    /**
     * The constructor is private, so instances come only from show, which always sets the
     * listener.
     */
    private SzTypePopup(@NonNull Context context) {
        super(context);
    }

    public SzTypePopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_sz_type;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    public void onClick(View view) {
        dismissWith( () -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The builder's offsetY is replaced by dialog_margin, but its offsetX is kept.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only three names are bound here, doc_type_tv0 to doc_type_tv2. Each lookup uses this
        // popup's own layout, so matching names in other layouts do not matter.
        for (int i = 0; i <= 2; i++){
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i , "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }

    /**
     * The anchor, centering and animation are set on the builder before asCustom hands them to the
     * popup, and show is then called on the popup.
     */
    public static void show(Context context, View atView, View.OnClickListener clickListener) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(atView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);

        BasePopupView popupView = new SzTypePopup(context).setClickListener(clickListener);
        builder.asCustom(popupView);
        popupView.show();
    }

}
