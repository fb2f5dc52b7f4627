/*
 * Supplies 41 characters per line and divider, a 280-pixel width, and font sizes 40 and 28;
 * SunmiReceipt's column methods test for this class to pick 41-wide layouts.
 */
package com.belmero.czb.hd.common.print.receipt.sunmi;

// 41字符
public class Sunmi41Receipt extends SunmiReceipt {

    @Override
    protected int getCharsPerLine() {
        return 41;
    }

    @Override
    public int getWidth() {
        return 280;
    }

    @Override
    protected float getFontHeightLeft() {
        return 40;
    }

    @Override
    protected float getFontHeightRight() {
        return 28;
    }

    @Override
    protected int getDividerLength() {
        return 41;
    }
}
