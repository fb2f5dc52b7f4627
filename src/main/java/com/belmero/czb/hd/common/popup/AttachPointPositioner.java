package com.belmero.czb.hd.common.popup;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * Places the content view relative to the point popupInfo.touchPoint. The computed offsets end up
 * as its translationX and translationY, and initAndStartAnimation is called last.
 */
class AttachPointPositioner implements Runnable {
    final DialogAttachPopupWindow window;
    final boolean toLeft;

    AttachPointPositioner(DialogAttachPopupWindow window, boolean toLeft) {
        this.window = window;
        this.toLeft = toLeft;
    }

    @Override
    public void run() {
        // When a is null, the view is not moved and B is not called.
        if(this.window.popupInfo==null){
            return;
        }
        //在左边
        if(this.toLeft){
            // On the left side the offset is measured from XPopupUtils.getAppWidth and then negated.
            // Example: width 1080, x=900, content width=200, defaultOffsetX=10 gives -30, negated to 30.
            if(this.window.isShowLeft) {
                this.window.translationX = XPopupUtils.getAppWidth(this.window.getContext()) - this.window.popupInfo.touchPoint.x - this.window.getPopupContentView().getMeasuredWidth() - this.window.defaultOffsetX;
            }else{
                this.window.translationX = XPopupUtils.getAppWidth(this.window.getContext()) - this.window.popupInfo.touchPoint.x + this.window.defaultOffsetX;
            }
            this.window.translationX = -this.window.translationX;
        }else{
            //在右边
            if(this.window.isShowLeft){
                this.window.translationX = this.window.popupInfo.touchPoint.x + this.window.defaultOffsetX;
            }else {
                this.window.translationX = this.window.popupInfo.touchPoint.x - this.window.getPopupContentView().getMeasuredWidth() - this.window.defaultOffsetX;
            }
        }

        //处理水平方向上的居中
        if(this.window.popupInfo.isCenterHorizontal) {
            // Centering shifts E by half the content width. The sign depends on both y and toLeft.
            if (this.window.isShowLeft) {
                if (toLeft) {
                    this.window.translationX += this.window.getPopupContentView().getMeasuredWidth() / 2f;
                } else {
                    this.window.translationX -= this.window.getPopupContentView().getMeasuredWidth() / 2f;
                }
            } else {
                if (toLeft) {
                    this.window.translationX -= this.window.getPopupContentView().getMeasuredWidth() / 2f;
                } else {
                    this.window.translationX += this.window.getPopupContentView().getMeasuredWidth() / 2f;
                }
            }
        }

        // When isShowUpToTarget() is true, the content ends defaultOffsetY above the point; otherwise its top sits defaultOffsetY below it.
        if(this.window.isShowUpToTarget()) {
            this.window.translationY = this.window.popupInfo.touchPoint.y - this.window.getPopupContentView().getMeasuredHeight() - this.window.defaultOffsetY;
        }else{
            this.window.translationY = this.window.popupInfo.touchPoint.y + window.defaultOffsetY;
        }
        this.window.getPopupContentView().setTranslationX(this.window.translationX);
        this.window.getPopupContentView().setTranslationY(this.window.translationY);
        window.initAndStartAnimation();
    }
}
