/*
 * Places an attach popup beside a touch point or an anchor view, using screen coordinates made
 * relative to the activity content. doAttach sets the usable bottom, chooses whether to open
 * upward and which horizontal side to use, clamps the content's height and width to the space on
 * that side, then queues a positioner that runs after the new size is set. getAtViewRect supplies
 * the anchor rectangle in screen coordinates.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 可以显示在Dialog中的弹窗
 */
public class DialogAttachPopupWindow extends AttachPopupView {

    //弹窗坐标
    float centerY, startX = 0, startY = 0;

    /**
     * Field initialisers run after super(context), so getContext() is already available. doAttach()
     * recomputes bottomLimit on every call.
     */
    float bottomLimit = XPopupUtils.getAppHeight(getContext());
    /**
     * Ten dp in pixels, kept clear between the popup and the screen edges in every size limit
     * below.
     */
    int margin = XPopupUtils.dp2px(getContext(), 10f);

    public DialogAttachPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public void doAttach() {
        if (popupInfo == null) return;
        // Despite its name, statusBarOffset holds the navigation bar height when that bar is
        // visible, and 0 otherwise.
        int statusBarOffset = XPopupUtils.isNavBarVisible(getHostWindow()) ? XPopupUtils.getNavBarHeight() : 0;
        // Example: app height 2000, margin 30 and nav bar 120 give a bottomLimit of 1850.
        bottomLimit = XPopupUtils.getAppHeight(getContext()) - margin - statusBarOffset;

        // In a right-to-left layout isToLeft is true; it is only handed on to the positioner.
        boolean isToLeft = XPopupUtils.isLayoutRtl(getContext());

        //处理是否依附于触摸点
        if (popupInfo.touchPoint != null) {
            // A recorded long-click point replaces the configured touch point; its x is then made
            // relative to the activity content.
            final PointF touchPoint = XPopup.longClickPoint;
            if (touchPoint != null) popupInfo.touchPoint = touchPoint;
            popupInfo.touchPoint.x -= getActivityContentLeft();
            centerY = popupInfo.touchPoint.y;
            // Opens upward only when the content would pass bottomLimit and the touch lies in the
            // lower half of the screen.
            if (centerY + getPopupContentView().getMeasuredHeight() > bottomLimit) {
                isShowUp = popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(getContext()) / 2f;
            } else {
                isShowUp = false;
            }
            // isShowLeft is true when the touch is in the left half, and maxWidth then measures
            // the space from the touch to the right edge.
            isShowLeft = popupInfo.touchPoint.x < XPopupUtils.getAppWidth(getContext()) / 2f;

            //限制宽高
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            int maxHeight = (int) (isShowUpToTarget() ? popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight() - margin : XPopupUtils.getScreenHeight(getContext())
                    - popupInfo.touchPoint.y - margin - statusBarOffset);
            int maxWidth = (int) ((isShowLeft ? XPopupUtils.getAppWidth(getContext()) - popupInfo.touchPoint.x : popupInfo.touchPoint.x) - margin);
            if (getPopupContentView().getMeasuredHeight() > maxHeight) {
                params.height = maxHeight;
            }
            if (getPopupContentView().getMeasuredWidth() > maxWidth) {
                // The width never drops below getPopupWidth, even when that exceeds the space
                // available.
                params.width = Math.max(maxWidth, getPopupWidth());
            }

            getPopupContentView().setLayoutParams(params);
            // The positioner is queued with post, so it runs after these layout params have been
            // set.
            getPopupContentView().post(new AttachPointPositioner(this, isToLeft));
        } else {
            Rect rect = getAtViewRect();
            rect.left -= getActivityContentLeft();
            rect.right -= getActivityContentLeft();

            // Integer midpoint of the anchor; a 101 to 300 span gives 200.
            final int centerX = (rect.left + rect.right) / 2;
            boolean overBottom = rect.bottom + getPopupContentView().getMeasuredHeight() > bottomLimit;
            centerY = (rect.top + rect.bottom) / 2;
            // Example: anchor 1500 to 1600, content 400, limit 1850: 2000 overflows, space above
            // is 1500 minus status bar 60 and margin 30, 1410, which fits, so it opens upward.
            if (overBottom) {
                int viewTop = rect.top - XPopupUtils.getStatusBarHeight() - margin;
                if (getPopupContentView().getMeasuredHeight() > viewTop) { // top not enough
                    // When neither side fits, the side with more room wins.
                    isShowUp = viewTop > bottomLimit - rect.bottom; // top is more space than bottom
                } else {
                    isShowUp = true;
                }
            } else {
                isShowUp = false;
            }

            isShowLeft = centerX < XPopupUtils.getAppWidth(getContext()) / 2;

            //限制宽高
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            int maxHeight;
            if (isShowUpToTarget()) {
                maxHeight = rect.top - XPopupUtils.getStatusBarHeight() - margin;
            } else {
                maxHeight = XPopupUtils.getScreenHeight(getContext()) - rect.bottom - margin - statusBarOffset;
            }
            // maxWidth is the room from the anchor's left edge to the screen's right edge when
            // isShowLeft, else from the screen's left edge to the anchor's right edge, minus
            // margin.
            int maxWidth = (isShowLeft ? XPopupUtils.getAppWidth(getContext()) - rect.left : rect.right) - margin;
            if (getPopupContentView().getMeasuredHeight() > maxHeight) {
                params.height = maxHeight;
            }
            if (getPopupContentView().getMeasuredWidth() > maxWidth) {
                params.width = Math.max(maxWidth, getPopupWidth());
            }
            getPopupContentView().setLayoutParams(params);
            // The anchor rectangle is passed on so the positioner can place the content against it
            // after resizing.
            getPopupContentView().post(new AttachRectPositioner(this, isToLeft, rect));
        }
    }

    /**
     * Builds the anchor's rectangle from its on-screen position and measured size;
     * popupInfo.atView must be set.
     */
    public Rect getAtViewRect() {
        int[] locations = new int[2];
        popupInfo.atView.getLocationOnScreen(locations);
        return new Rect(locations[0], locations[1], locations[0]
                + popupInfo.atView.getMeasuredWidth(), locations[1]
                + popupInfo.atView.getMeasuredHeight());
    }
}
