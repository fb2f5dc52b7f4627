// Stand-in for XPopup's PositionPopupView (com.github.li-xiaojun:XPopup, not served by any registry): a popup at a fixed place of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup whose content sits at the builder's offsetX/offsetY from the window's top left, or
 * centred horizontally at offsetY when isCenterHorizontal is set.
 */
public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        FrameLayout.LayoutParams params = super.contentLayoutParams(content);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    protected void doAfterLayout() {
        View content = getPopupContentView();
        float x = popupInfo.isCenterHorizontal ? (getMeasuredWidth() - content.getMeasuredWidth()) / 2f : popupInfo.offsetX;
        content.setTranslationX(x);
        content.setTranslationY(popupInfo.offsetY);
        initAndStartAnimation();
    }

    /** Fades in from the centre, unless the builder chose an animation. */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                popupAnimationOr(PopupAnimation.ScaleAlphaFromCenter));
    }
}
