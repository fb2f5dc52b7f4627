/*
 * Fixes the layout at 48 characters per line and divider, keeps a 280-pixel bitmap width, and is
 * the class the column methods test for.
 */
package com.belmero.czb.hd.common.print.receipt.escpos;

//48字符 蓝牙打印机
public class Width48Receipt extends EscPosReceipt {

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
        return 48;
    }

    @Override
    protected int getDividerLength() {
        return 48;
    }
}
