/*
 * Supplies 32 characters per line and divider, a 280-pixel width, and the sizes SunmiReceipt
 * passes to setFontSize: 40 before bold text and 24 after.
 */
package com.belmero.czb.hd.common.print.receipt.sunmi;

//32字符
public class Sunmi32Receipt extends SunmiReceipt {

    @Override
    protected int getCharsPerLine() {
        return 32;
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
        return 24;
    }

    @Override
    protected int getDividerLength() {
        return 32;
    }
}
