/*
 * Shows an attached popup over a product picture with two tappable images, pic_iv and
 * pic_delete_iv. Either tap dismisses the popup and hands the tapped view to the listener, which
 * tells the two apart by id. The default offsets come from the builder. There is no animator
 * override, so the base class's animation applies.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.core.AttachPopupView;

public class ProductImagePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    public ProductImagePopup(@NonNull Context context) {
        super(context);
    }

    public ProductImagePopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_product_image;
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
        findViewById(R.id.pic_iv).setOnClickListener(this::onClick);
        findViewById(R.id.pic_delete_iv).setOnClickListener(this::onClick);
    }
}
