package com.belmero.czb.hd.common.popup;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * Places the content view relative to the point a.i. E and F end up as its translationX and
 * translationY, and B is called last.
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
        if(this.window.a==null){
            return;
        }
        //在左边
        if(this.toLeft){
            // On the left side the offset is measured from XPopupUtils.b and then negated.
            // Example: b=1080, x=900, width=200, v=10 gives -30, negated to 30.
            if(this.window.y) {
                this.window.E = XPopupUtils.b(this.window.getContext()) - this.window.a.i.x - this.window.getPopupContentView().getMeasuredWidth() - this.window.v;
            }else{
                this.window.E = XPopupUtils.b(this.window.getContext()) - this.window.a.i.x + this.window.v;
            }
            this.window.E = -this.window.E;
        }else{
            //在右边
            if(this.window.y){
                this.window.E = this.window.a.i.x + this.window.v;
            }else {
                this.window.E = this.window.a.i.x - this.window.getPopupContentView().getMeasuredWidth() - this.window.v;
            }
        }

        //处理水平方向上的居中
        if(this.window.a.B) {
            // Centering shifts E by half the content width. The sign depends on both y and toLeft.
            if (this.window.y) {
                if (toLeft) {
                    this.window.E += this.window.getPopupContentView().getMeasuredWidth() / 2f;
                } else {
                    this.window.E -= this.window.getPopupContentView().getMeasuredWidth() / 2f;
                }
            } else {
                if (toLeft) {
                    this.window.E -= this.window.getPopupContentView().getMeasuredWidth() / 2f;
                } else {
                    this.window.E += this.window.getPopupContentView().getMeasuredWidth() / 2f;
                }
            }
        }

        // When C() is true, the content ends u above the point; otherwise its top sits u below it.
        if(this.window.C()) {
            this.window.F = this.window.a.i.y - this.window.getPopupContentView().getMeasuredHeight() - this.window.u;
        }else{
            this.window.F = this.window.a.i.y + window.u;
        }
        this.window.getPopupContentView().setTranslationX(this.window.E);
        this.window.getPopupContentView().setTranslationY(this.window.F);
        window.B();
    }
}
