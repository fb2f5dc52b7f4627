package com.belmero.czb.hd.common.popup;

import android.graphics.Rect;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * This matches the point positioner but anchors to the edges of rect, so centering uses the rect's
 * width.
 */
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
        if(this.window.a==null){
            return;
        }
        // left holds the horizontal offset before it is stored in E. It is negated on the left
        // side only.
        float left = 0;
        //在左边
        if(this.toLeft){
            if(this.window.y) {
                left = XPopupUtils.b(this.window.getContext()) - rect.left - this.window.getPopupContentView().getMeasuredWidth() - this.window.v;
            }else{
                // Example: b=1080, rect.right=600, v=10 gives left=490 and E=-490.
                left = XPopupUtils.b(this.window.getContext()) - rect.right + this.window.v;
            }
            this.window.E = -left;
        }else{
            //在右边
            if(this.window.y){
                left = rect.left + this.window.v;
            }else {
                left = rect.right - this.window.getPopupContentView().getMeasuredWidth() - this.window.v;
            }
            this.window.E = left;
        }

        // Centering shifts by half the width difference. Example: a 300-wide rect and 200-wide
        // content move E by 50.
        if(this.window.a.B) {
            if (this.window.y) {
                if (toLeft) {
                    this.window.E -= (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                } else {
                    this.window.E += (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                }
            } else {
                if (toLeft) {
                    this.window.E += (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                } else {
                    this.window.E -= (rect.width() - this.window.getPopupContentView().getMeasuredWidth()) / 2f;
                }
            }
        }

        // When C() is true, the content ends u above rect.top; otherwise it starts u below
        // rect.bottom.
        if(this.window.C()) {
            this.window.F = rect.top - this.window.getPopupContentView().getMeasuredHeight() - this.window.u;
        }else{
            this.window.F = rect.bottom + this.window.u;
        }
        window.getPopupContentView().setTranslationX(this.window.E);
        window.getPopupContentView().setTranslationY(this.window.F);
        window.B();
    }
}
