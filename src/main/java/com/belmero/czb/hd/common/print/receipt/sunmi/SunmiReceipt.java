/*
 * Lays out receipts through a SunmiPrinterService taken from SunmiPrinterManager at construction.
 * Every direct service call is guarded by a null check, so with no service the methods print
 * nothing. The constructor also reads printDirection from SpUtils and initializes the printer, so
 * creating an instance already talks to the service. Text widths count CJK and full-width
 * punctuation blocks as two cells, and column widths are chosen by checking for Sunmi41Receipt.
 * RemoteException from the service reaches the caller everywhere except initPrinter, which catches
 * it.
 */
package com.belmero.czb.hd.common.print.receipt.sunmi;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.SpUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * 商米打印机
 */
public abstract class SunmiReceipt {

    /**
     * 商米打印客户端
     */
    private SunmiPrinterService sunmiPrinter;

    /**
     * 打印方向
     */
    protected int printDirection;

    public SunmiReceipt() {
        printDirection = SpUtils.getInt("printDirection", PrinterFactory.DIRECTION_NORMAL);
        // Fetched once; nothing reassigns the field, so a null here stays null for the object's
        // life.
        sunmiPrinter = SunmiPrinterManager.getPrinterService();
        // Runs before subclass initializers; it uses only sunmiPrinter, assigned just above.
        initPrinter();
    }

    /**
     * 设置字体大小
     */
    private void setFontSizeInt(int dir) throws RemoteException {
        // Passes dir to the service's setAlignment, so setBoldOn sends 1 and setBoldOff sends 0
        // there.
        if (sunmiPrinter == null) {
            return;
        }
        sunmiPrinter.setAlignment(dir, null);
    }

    /**
     * 计算有效字符宽度
     */
    private int measureWidth(String str) {
        // A null str throws NullPointerException; "总计 12" measures 2+2+1+1+1 = 7.
        int count = 0;
        for (char c : str.toCharArray()) {
            count += isFullWidth(c) ? 2 : 1;
        }
        return count;
    }

    public void handleRemoteError(RemoteException remoteException) {
        // Only logs, so a failed init in the constructor does not stop the object from being
        // built.
        remoteException.printStackTrace();
    }

    /**
     * Read by printLeftRight only.
     */
    protected abstract int getCharsPerLine();

    public abstract int getWidth();

    /**
     * Size setAlignLeft passes to setFontSize, set before printBoldText's text.
     */
    protected abstract float getFontHeightLeft();

    /**
     * Size setAlignRight passes to setFontSize, set after printBoldText's text.
     */
    protected abstract float getFontHeightRight();

    /**
     * Character count for printSolidLine and printDottedLine.
     */
    protected abstract int getDividerLength();

    /**
     * 打印一行文本（自动换行）
     *
     * @param text 要打印的文本
     */
    public SunmiReceipt printLine(String text) throws RemoteException {
        // Text then one feed; each step does nothing when no service was found.
        printText(text);
        lineFeed();
        return this;
    }

    public SunmiReceipt printEmphasized(String text) throws RemoteException {
        // Size stays at getFontHeightRight() for the feed and anything printed after it.
        printBoldText(text);
        lineFeed();
        return this;
    }

    public void initPrinter() {
        try {
            if (sunmiPrinter == null) {
                return;
            }
            // No callback is passed here or in any other service call in this class.
            sunmiPrinter.printerInit(null);
        } catch (RemoteException remoteException) {
            this.handleRemoteError(remoteException);
        }
    }

    public void printSolidLine() throws RemoteException {
        int length = this.getDividerLength();
        StringBuilder builder = new StringBuilder();
        int half = length / 2;

        // Counts i down, so dashes come first and only i below half gives spaces: length 32 gives
        // 17 dashes and 15 spaces, length 41 gives 22 dashes and 19 spaces.
        for (int i = length; i > 0; --i) {
            if (i < half) {
                builder.append(" ");
            } else {
                builder.append("-");
            }
        }

        printLine(builder.toString());
    }

    public void printLineFeed() throws RemoteException {
        // Same as lineFeed: one line through feedLines(1).
        lineFeed();
    }

    /** Feeds the paper by the given number of lines. */
    public void feedLines(int lines) throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        // The count goes to lineWrap unchanged.
        sunmiPrinter.lineWrap(lines, null);
    }

    public void lineFeed() throws RemoteException {
        feedLines(1);
    }

    public void printDottedLine() throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        // Prints getDividerLength() dashes, e.g. 41 for Sunmi41Receipt; returns early with no
        // service.
        int length = getDividerLength();
        StringBuilder builder = new StringBuilder();

        for (int i = length; i > 0; --i) {
            builder.append("-");
        }
        printLine(builder.toString());
    }

    public void setBoldOn() throws RemoteException {
        this.setFontSizeInt(1);
    }

    public void setBoldOff() throws RemoteException {
        this.setFontSizeInt(0);
    }

    public void setAlignLeft() throws RemoteException {
        // Only the font size changes, to 40 in both subclasses.
        setFontSize(this.getFontHeightLeft());
    }

    public void setAlignRight() throws RemoteException {
        // Only the font size changes, to 24 or 28 by subclass.
        setFontSize(this.getFontHeightRight());
    }

    public void cut() throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        // Three feeds go through feedLines before cutPaper; with no service neither is sent.
        feedLines(3);
        sunmiPrinter.cutPaper(null);
    }

    public SunmiReceipt printBoldText(String text) throws RemoteException {
        if (sunmiPrinter == null) {
            return this;
        }
        // Text prints at getFontHeightLeft() and size is then left at getFontHeightRight(); no
        // line feed follows.
        setAlignLeft();
        sunmiPrinter.printText(text, null);
        setAlignRight();
        return this;
    }

    public void setAlignment(int alignment) throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        // Value passes to the service unchanged.
        sunmiPrinter.setAlignment(alignment, null);
    }

    public void setFontSize(float size) throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        // Value passes to the service unchanged.
        sunmiPrinter.setFontSize(size, null);
    }

    /**
     * 左右对齐打印方法
     */
    public void printLeftRight(String leftContent, String rightContent) throws RemoteException {
        final int totalWidth = this.getCharsPerLine();
        int leftWidth = measureWidth(leftContent);
        int rightWidth = measureWidth(rightContent);

        // 精准计算空格数量
        int spaceNeeded = totalWidth - (leftWidth + rightWidth) % totalWidth;

        // 使用StringBuilder构建空格
        StringBuilder spaceBuilder = new StringBuilder();
        for (int i = spaceNeeded; i > 0; i--) {
            spaceBuilder.append(" ");
        }

        printLine(leftContent + spaceBuilder + rightContent);
    }

    /**
     * 打印四列文本（排版同printFourColumns）
     *
     * @param col1 第一列（左对齐）
     * @param col2 第二列（右对齐）
     * @param col3 第三列（右对齐）
     * @param col4 第四列（右对齐）
     */
    public void printFourColumnsBold(String col1, String col2, String col3, String col4) throws RemoteException {
        // Builds the same line as printFourColumns; no size change is made here.
        if (this instanceof Sunmi41Receipt) {
            // 41字符宽度设计 (总12+11+8+10=41)
            printLine(
                    padColumn(col1, 12, false) +
                            padColumn(col2, 11, true) +
                            padColumn(col3, 8, true) +
                            padColumn(col4, 10, true)
            );
        } else {
            // 32字符宽度设计 (总8+10+6+8=32)
            printLine(
                    padColumn(col1, 8, false) +
                            padColumn(col2, 10, true) +
                            padColumn(col3, 6, true) +
                            padColumn(col4, 8, true)
            );
        }
    }

    public SunmiReceipt printText(String text) throws RemoteException {
        if (sunmiPrinter == null) {
            return this;
        }
        // Sends text with no feed, so several calls can build one line.
        sunmiPrinter.printText(text, null);
        return this;
    }
    /**
     * 打印四列文本（按打印机宽度排版）
     *
     * @param col1 第一列（左对齐）
     * @param col2 第二列（右对齐）
     * @param col3 第三列（右对齐）
     * @param col4 第四列（右对齐）
     */
    public void printFourColumns(String col1, String col2, String col3, String col4) throws RemoteException {
        // Widths depend only on the class: Sunmi41Receipt gets 12/11/8/10, any other subclass
        // 8/10/6/8. padColumn never truncates, so an over-wide cell shifts later columns right.
        if (this instanceof Sunmi41Receipt) {
            // 41字符宽度设计 (总12+11+8+10=41)
            printLine(
                    padColumn(col1, 12, false) +
                            padColumn(col2, 11, true) +
                            padColumn(col3, 8, true) +
                            padColumn(col4, 10, true)
            );
        } else {
            // 32字符宽度设计 (总8+10+6+8=32)
            printLine(
                    padColumn(col1, 8, false) +
                            padColumn(col2, 10, true) +
                            padColumn(col3, 6, true) +
                            padColumn(col4, 8, true)
            );
        }
    }

    /**
     * 打印3列（均右对齐）
     */
    public void printThreeColumns(String col1, String col2, String col3) throws RemoteException {
        // All cells are padded on the left: 15/13/13 for Sunmi41Receipt, otherwise 12/10/10.
        if (this instanceof Sunmi41Receipt) {
            // 41字符宽度设计 (总15+13+13=41)
            printLine(
                    padColumn(col1, 15, true) +
                            padColumn(col2, 13, true) +
                            padColumn(col3, 13, true)
            );
        } else {
            // 32字符宽度设计 (总12+10+10=32)
            printLine(
                    padColumn(col1, 12, true) +
                            padColumn(col2, 10, true) +
                            padColumn(col3, 10, true)
            );
        }
    }

    /**
     * 列内容对齐工具
     *
     * @param text         原始文本
     * @param width        列宽
     * @param rightAligned 是否右对齐
     * @return 对齐处理后的文本
     */
    private String padColumn(String text, int width, boolean rightAligned) {
        // Text at or over width is returned unchanged; otherwise spaces go left when rightAligned,
        // else right: "12.5" at width 8 becomes four spaces then "12.5".
        int currentWidth = measureWidth(text);
        if (currentWidth < width) {
            StringBuilder padding = new StringBuilder(text);
            int needed = width - currentWidth;

            for (int i = 0; i < needed; i++) {
                if (rightAligned) {
                    padding.insert(0, " ");
                } else {
                    padding.append(" ");
                }
            }
            return padding.toString();
        }
        return text;
    }

    public void printBitmap(Bitmap bitmap) throws RemoteException {
        if (sunmiPrinter == null) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The bitmap goes to the service as given, with no scaling here.
        sunmiPrinter.printBitmap(bitmap, null);
        // A newline follows the bitmap through printText.
        printText("\n");
    }

    /**
     * 判断字符是否为全角
     */
    private static boolean isFullWidth(char c) {
        // Same block test as EscPosReceipt's copy, so both printer types measure text alike.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

}
