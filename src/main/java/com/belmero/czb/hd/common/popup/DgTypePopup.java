/*
 * Pops up three Dg type entries in a DialogAttachPopupWindow and, after dismissing, passes the
 * tapped view to a caller's click listener. Unlike BasketDocTypePopup, it has a public constructor
 * and takes both offsets from popupInfo.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;

public class DgTypePopup extends DialogAttachPopupWindow {

    private View.OnClickListener clickListener;

    public DgTypePopup(@NonNull Context context) {
        super(context);
    }

    public DgTypePopup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_dg_type_pop_view;
    }

    public void onClick(View view) {
        dismissWith(() -> {
            if (null != clickListener)
                clickListener.onClick(view);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Both offsets come straight from popupInfo, with no dimension-based vertical offset.
        defaultOffsetY = this.popupInfo.offsetY;
        defaultOffsetX = this.popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Wires ids dg_type_tv0 through dg_type_tv2; each must be present in the layout, since the
        // lookup result is used without a null check.
        for (int i = 0; i <= 2; i++) {
            findViewById(getContext().getResources().getIdentifier("dg_type_tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
