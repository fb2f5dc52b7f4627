/*
 * Shows an attached share menu with two targets whose view ids are named layout0 and layout1. A
 * tap dismisses the popup and hands the tapped view to the listener. The default offsets come from
 * the builder, and the animator comes from the base genAnimatorByPopupType.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;

/**
 *  分享弹窗
 */
public class SharePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    public SharePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_share;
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
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids are found by name at runtime. If either name is missing from the layout,
        // findViewById(0) returns null and this line throws.
        for (int i = 0; i <= 1; i++){
            findViewById(getContext().getResources().getIdentifier("layout" +i , "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }

}
