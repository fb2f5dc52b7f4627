// Stand-in for XPopup's FullScreenPopupView (com.github.li-xiaojun:XPopup, not served by any registry): a popup filling the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** A popup whose content fills the whole window. */
public abstract class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
