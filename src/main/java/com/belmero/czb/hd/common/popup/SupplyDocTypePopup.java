/*
 * Shows an attached menu of five supply document types, whose ids are named doc_type_tv0 to
 * doc_type_tv4. The private constructor leaves the static show method as the way in: show anchors
 * the popup under a view, with no shadow background and a scroll-from-top animation. A tap
 * dismisses the popup and forwards the tapped view to the listener, which tells the types apart by
 * id. The Y offset is the fixed dialog_margin, while X comes from the builder.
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

/**
 *  供货单据类型弹窗
 */
public class SupplyDocTypePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    private SupplyDocTypePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so show can build and configure the popup in one expression.
     */
    public SupplyDocTypePopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_add_supplier_doc_type;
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
        // The vertical gap below the anchor is always dialog_margin, and any builder offsetY is
        // replaced.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All five names must exist in this popup's layout, because a missing one makes
        // findViewById return null and the call throws.
        for (int i = 0; i <= 4; i++){
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i , "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }

    /**
     * asCustom gives the builder's settings to the popup, and show is then called on the popup
     * itself.
     */
    public static void show(Context context, View atView, View.OnClickListener clickListener) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(atView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);

        BasePopupView popupView = new SupplyDocTypePopup(context).setClickListener(clickListener);
        builder.asCustom(popupView);
        popupView.show();
    }

}
