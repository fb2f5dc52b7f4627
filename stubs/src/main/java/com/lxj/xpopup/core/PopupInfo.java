// Stand-in for XPopup's PopupInfo (com.github.li-xiaojun:XPopup, not served by any registry): the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** The options of one popup, set through {@code XPopup.Builder}. */
public class PopupInfo {

    /** The view an attached popup sits next to. */
    public View atView;
    /** The view whose last touch point an attached popup sits at. */
    public View watchView;
    /** The screen point an attached popup sits at (from the watched view's last touch). */
    public PointF touchPoint;
    public int offsetX;
    public int offsetY;
    /** Whether picking an entry of the popup also closes it. */
    public Boolean autoDismiss = true;
    public boolean isCenterHorizontal;
    /** Whether the screen behind the popup is dimmed. */
    public Boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    /** Whether the keyboard opens for the popup's first text field. */
    public Boolean autoOpenSoftInput = false;
    /** Whether the popup takes the focus (and with it the back key). */
    public boolean isRequestFocus = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public int animationDuration = 300;
}
