/*
 * Shows an attached menu with three choices whose view ids are named tv0, tv1 and tv2. A tap
 * dismisses the popup and forwards the tapped view to the listener, which tells the choices apart
 * by id. Both default offsets are fixed at the dialog_margin dimension, whatever offsets the
 * builder sets.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;

public class PrintCountPopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    public PrintCountPopup(@NonNull Context context) {
        super(context);
    }

    public PrintCountPopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_print_count;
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
        // X and Y both use the same dialog_margin size, so the builder's offsetX and offsetY are
        // overwritten here.
        defaultOffsetY = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Ids are looked up by name at runtime, tv0 to tv2 inclusive, which is three views. A name
        // missing from the layout gives id 0, and findViewById then returns null, so this line
        // would throw.
        for (int i = 0; i <= 2; i++){
            findViewById(getContext().getResources().getIdentifier("tv" +i , "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
