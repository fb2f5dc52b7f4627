// Stand-in for XPopup's PopupAnimator (com.github.li-xiaojun:XPopup, not served by any registry): animates a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Animates {@link #targetView}: {@code initAnimator} sets the start state, then show or dismiss. */
public abstract class PopupAnimator {

    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
