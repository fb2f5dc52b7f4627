/*
 * Shows an attached popup with a single import_tv action. Tapping it starts dismissal and passes
 * the tapped view to the caller's listener through dismissWith. The default offsets come from the
 * builder's offsetX and offsetY, and the animator comes from the base genAnimatorByPopupType.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;

public class PhAntiPopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    public PhAntiPopup(@NonNull Context context) {
        super(context);
    }

    public PhAntiPopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_ph_anti;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    /**
     * The clicked view is passed on unchanged. With no listener set, only the dismissWith(...) call remains.
     */
    public void onClick(View view) {
        // The listener call is given to dismissWith as its callback, so it is tied to the
        // dismissal instead of running at once. A null listener only skips the callback.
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
        findViewById(R.id.import_tv).setOnClickListener(this::onClick);
    }

}
