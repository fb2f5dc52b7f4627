// Stand-in for XPopup's PopupAnimation (com.github.li-xiaojun:XPopup, not served by any registry): the show animations the app picks.
package com.lxj.xpopup.enums;

/** How a popup's content comes in: scaled (with fading) from the named corner or edge. */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScaleAlphaFromRightTop,
    ScaleAlphaFromRightBottom,
    ScrollAlphaFromLeftTop,
    ScrollAlphaFromLeftBottom,
    ScrollAlphaFromRightTop,
    ScrollAlphaFromTop,
    ScrollAlphaFromBottom
}
