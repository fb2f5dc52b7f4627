/*
 * Positions the attached popup's content next to a rectangle rather than a single point. The
 * rectangle, toLeft and the window's isShowLeft give a horizontal offset, which can then be
 * recentered on the rectangle. A vertical offset is chosen above or below the rectangle. Both are
 * stored in the window's translationX and translationY and set on the content view, and only then
 * is initAndStartAnimation called, so the animation starts from the final position.
 */
package com.belmero.czb.hd.common.popup;

import android.graphics.Rect;

import com.lxj.xpopup.util.XPopupUtils;

class AttachRectPositioner implements Runnable {
    final DialogAttachPopupWindow window;
    final boolean toLeft;
    final Rect rect;

    AttachRectPositioner(DialogAttachPopupWindow window, boolean toLeft, Rect rect) {
        this.window = window;
        this.toLeft = toLeft;
        this.rect = rect;
    }

    @Override
    public void run() {
        // Without popupInfo nothing is positioned and no animation is started.
        if(this.window.popupInfo==null){
            return;
        }
        float left = 0;
        //在左边
        if(this.toLeft){
            // Example with app width 1080, rect 700..900, content width 200 and defaultOffsetX 10:
            // with isShowLeft this gives 1080-700-200-10 = 170, negated to -170; without it,
            // 1080-900+10 = 190, negated to -190.
            if(this.window.isShowLeft) {
                left = XPopupUtils.getAppWidth(this.window.getContext()) - rect.left - this.window.getPopupContentView().getMeasuredWidth() - this.window.defaultOffsetX;
            }else{
                left = XPopupUtils.getAppWidth(this.window.getContext()) - rect.right + this.window.defaultOffsetX;
            }
            this.window.translationX = -left;
        }else{
            //在右边
            if(this.window.isShowLeft){
                left = rect.left + this.window.defaultOffsetX;
            }else {
                left = rect.right - this.window.getPopupContentView().getMeasuredWidth() - this.window.defaultOffsetX;
            }
            this.window.translationX = left;
        }

        // Shifts by half of rect width minus content width. With rect width 300 and content width
        // 200 that is 50, added or subtracted depending on the two flags.
        if(this.window.popupInfo.isCenterHorizontal) {
            if (this.window.isShowLeft) {
                if (toLeft) {
                    this.window.translationX -= (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                } else {
                    this.window.translationX += (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                }
            } else {
                if (toLeft) {
                    this.window.translationX += (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                } else {
                    this.window.translationX -= (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                }
            }
        }

        // When isShowUpToTarget() is true, the content ends defaultOffsetY above rect.top; otherwise it starts defaultOffsetY below
        // rect.bottom.
        if(this.window.isShowUpToTarget()) {
            this.window.translationY = rect.top - this.window.getPopupContentView().getMeasuredHeight() - this.window.defaultOffsetY;
        }else{
            this.window.translationY = rect.bottom + this.window.defaultOffsetY;
        }
        window.getPopupContentView().setTranslationX(this.window.translationX);
        window.getPopupContentView().setTranslationY(this.window.translationY);
        window.initAndStartAnimation();
    }
}
