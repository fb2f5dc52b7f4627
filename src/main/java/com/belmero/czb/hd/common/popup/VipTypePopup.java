/*
 * Attached popup with five type options; tapping one dismisses it and then passes the tapped view
 * to clickListener. Its vertical offset comes from the popup_width dimension and its horizontal
 * offset from popupInfo.offsetX.
 */
package com.belmero.czb.hd.common.popup;

import com.belmero.czb.hd.R;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;

public class VipTypePopup extends AttachPopupView  {

    private View.OnClickListener clickListener;

    protected VipTypePopup() {
        super(null);
    }

    public void onClick(View view) {
        dismissWith(() -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_type;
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

        // Ids doc_type_tv0 to doc_type_tv4 are not null-checked, so each must exist in
        // popup_vip_type.
        for (int i = 0; i <= 4; i++) {
            findViewById(getContext().getResources().getIdentifier("doc_type_tv"+i,"id", getContext().getPackageName()))
                    .setOnClickListener(this::onClick);
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Uses the animator that the base class builds from the configured popup animation type.
        return this.genAnimatorByPopupType();
    }
}
