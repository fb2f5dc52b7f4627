/*
 * Full-screen XPopup dialog whose whole content comes from one layout resource; it adds no
 * behaviour beyond handing that layout to the base class.
 */
package com.belmero.czb.hd.setting.popup;

import com.belmero.czb.hd.R;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;

public class KfWechatPopup extends FullScreenPopupView {
    public KfWechatPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout resource id of the popup content
        return R.layout.popup_kf_wechat;
    }
}
