// Stand-in for XPopup's ScrollScaleAnimator (com.github.li-xiaojun:XPopup, not served by any registry): grows and fades the content in from an edge or corner.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

/** Scales the content up from the corner or edge named by the PopupAnimation while fading it in. */
public class ScrollScaleAnimator extends PopupAnimator {

    private static final float START_SCALE = 0f;

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScaleX(START_SCALE);
        targetView.setScaleY(START_SCALE);
    }

    private void applyPivot() {
        int width = targetView.getMeasuredWidth();
        int height = targetView.getMeasuredHeight();
        float x = width / 2f;
        float y = height / 2f;
        switch (popupAnimation == null ? PopupAnimation.ScaleAlphaFromCenter : popupAnimation) {
            case ScrollAlphaFromTop:
                y = 0;
                break;
            case ScrollAlphaFromBottom:
                y = height;
                break;
            case ScrollAlphaFromLeftTop:
                x = 0;
                y = 0;
                break;
            case ScrollAlphaFromLeftBottom:
                x = 0;
                y = height;
                break;
            case ScrollAlphaFromRightTop:
            case ScaleAlphaFromRightTop:
                x = width;
                y = 0;
                break;
            case ScaleAlphaFromRightBottom:
                x = width;
                y = height;
                break;
            case ScaleAlphaFromCenter:
            default:
                break;
        }
        targetView.setPivotX(x);
        targetView.setPivotY(y);
    }

    @Override
    public void animateShow() {
        applyPivot();
        // This stub only scales and fades the content around the pivot; the library's
        // ScrollScaleAnimator also scrolls the content in from that edge or corner, which is not
        // done here.
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        applyPivot();
        targetView.animate().alpha(0f).scaleX(START_SCALE).scaleY(START_SCALE).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }
}
