/*
 * Fixes the layout at 32 characters per line and divider, with a public, mutable bitmap width of
 * 280 pixels.
 */
package com.belmero.czb.hd.common.print.receipt.escpos;

//32字符 蓝牙打印机
public class Width32Receipt extends EscPosReceipt {

    /**
     * 打印纸宽度
     */
    public int width = 280;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    protected int getCharsPerLine() {
        return 32;
    }

    @Override
    protected int getDividerLength() {
        return 32;
    }
}
