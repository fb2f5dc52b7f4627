// Stand-in for XPopup's AttachPopupView (com.github.li-xiaojun:XPopup, not served by any registry): a popup placed next to a view or a touch point.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup placed below (or, without room there, above) the builder's {@code atView}, or at the
 * point where the watched view was last touched. With neither, it sits at the watched view.
 * {@link #doAttach()} works out the place once the content is measured, moves the content there
 * ({@link #translationX}, {@link #translationY}) and starts the show animation.
 */
public abstract class AttachPopupView extends BasePopupView {

    /** Gap between the anchor and the content, vertically and horizontally, in px. */
    public int defaultOffsetY;
    public int defaultOffsetX;
    /** Whether the content goes above the anchor. */
    public boolean isShowUp;
    /** Whether the content starts at the anchor's left edge (and so extends to the right). */
    public boolean isShowLeft;
    public float translationX;
    public float translationY;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        FrameLayout.LayoutParams params = super.contentLayoutParams(content);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    /** Takes the offsets from the builder; subclasses may change them after calling this. */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void doAfterLayout() {
        if (popupInfo.watchView != null && XPopup.longClickPoint != null) {
            popupInfo.touchPoint = new PointF(XPopup.longClickPoint.x, XPopup.longClickPoint.y);
        }
        doAttach();
    }

    /** Whether the content is shown above its anchor. */
    public boolean isShowUpToTarget() {
        return isShowUp;
    }

    /** Places the content next to its anchor, then starts the show animation. */
    protected void doAttach() {
        View content = getPopupContentView();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int screenWidth = XPopupUtils.getAppWidth(getContext());
        int bottomLimit = XPopupUtils.getAppHeight(getContext());
        int contentLeft = getActivityContentLeft();
        Rect anchor = anchorRect();
        anchor.offset(-contentLeft, 0);

        isShowUp = anchor.bottom + defaultOffsetY + height > bottomLimit
                && anchor.top - XPopupUtils.getStatusBarHeight() > bottomLimit - anchor.bottom;
        isShowLeft = anchor.centerX() < screenWidth / 2;

        float x = isShowLeft ? anchor.left + defaultOffsetX : anchor.right - width - defaultOffsetX;
        if (popupInfo.isCenterHorizontal) {
            x = anchor.left + (anchor.width() - width) / 2f;
        }
        x = Math.max(0, Math.min(x, screenWidth - width));
        float y = isShowUpToTarget() ? anchor.top - height - defaultOffsetY : anchor.bottom + defaultOffsetY;
        translationX = x;
        translationY = Math.max(0, y);
        content.setTranslationX(translationX);
        content.setTranslationY(translationY);
        initAndStartAnimation();
    }

    private Rect anchorRect() {
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x;
            int y = (int) popupInfo.touchPoint.y;
            return new Rect(x, y, x, y);
        }
        View anchor = popupInfo.atView != null ? popupInfo.atView : popupInfo.watchView;
        if (anchor == null) {
            throw new IllegalStateException("atView() or watchView() must be set before showing an AttachPopupView");
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + anchor.getMeasuredWidth(),
                location[1] + anchor.getMeasuredHeight());
    }

    /** Scrolls in from the anchor's side, unless the builder chose an animation. */
    @Override
    protected PopupAnimator getPopupAnimator() {
        PopupAnimation animation;
        if (isShowUpToTarget()) {
            animation = isShowLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScaleAlphaFromRightBottom;
        } else {
            animation = isShowLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop;
        }
        return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), popupAnimationOr(animation));
    }
}
