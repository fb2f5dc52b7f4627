// Stand-in for XPopup's entry class (com.github.li-xiaojun:XPopup, not served by any registry): the builder that hands options to a popup.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

/** {@code new XPopup.Builder(ctx).atView(v)...asCustom(popup).show()}. */
public class XPopup {

    /** The screen point of the last touch on a watched view (see {@link Builder#watchView}). */
    public static PointF longClickPoint;

    private XPopup() {
    }

    public static class Builder {

        private final PopupInfo popupInfo = new PopupInfo();

        /** The popup shows in the activity of its own context; {@code context} is not kept. */
        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** The popup will sit where {@code watchView} was last touched. */
        public Builder watchView(View watchView) {
            popupInfo.watchView = watchView;
            watchView.setOnTouchListener((View v, MotionEvent event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longClickPoint = new PointF(event.getRawX(), event.getRawY());
                }
                return false;
            });
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        /** Gives these options to {@code popupView} and returns it, ready for {@code show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
