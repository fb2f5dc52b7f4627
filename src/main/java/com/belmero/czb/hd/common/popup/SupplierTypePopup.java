/*
 * Shows an attached supplier-type menu with five options whose ids are named doc_type_tv0 to
 * doc_type_tv4. A tap dismisses the popup and passes the tapped view to the listener given at
 * construction. The Y offset is the fixed dialog_margin, while X comes from the builder.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;

public class SupplierTypePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_supplier_type;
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
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // There is no null check, so the layout must contain all five names, doc_type_tv0 to
        // doc_type_tv4. Otherwise findViewById(0) returns null and this line throws.
        for (int i = 0; i <= 4; i++){
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i , "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }

    /**
     * This is the only place the listener is set. A null listener makes taps just dismiss the
     * popup.
     */
    public SupplierTypePopup(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

}
