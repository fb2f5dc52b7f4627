/*
 * Builds receipt output for a byte-stream printer. Each print method turns text, separators or a
 * scaled bitmap into bytes and hands them to sendBytes, which passes them to
 * BluetoothPrinter.write, so bytes go out in call order. Text is encoded as GB18030. Column layout
 * pads by a visual width that counts CJK and full-width punctuation blocks as two cells.
 * Subclasses supply characters per line, divider length and bitmap width, while the column methods
 * choose their widths by checking for Width48Receipt. The constructor sends the reset bytes, so
 * creating an instance already writes to the printer.
 */
package com.belmero.czb.hd.common.print.receipt.escpos;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.c.g.printer.EscPosUtils;

import java.io.UnsupportedEncodingException;

/**
 * 蓝牙ESCPOS打印机
 */
public abstract class EscPosReceipt {

    /**
     * 最大宽度
     */
    private int maxWidth;

    /**
     * Uses 255, the largest limit the other constructor accepts.
     */
    public EscPosReceipt() {
        this(255);
    }

    /**
     * Every command and text write in this class ends in this call.
     */
    public void sendBytes(byte[] bytes) {
        BluetoothPrinter.write(bytes);
    }

    public void setAlignment(int mode) {
        // The mode is cast to a byte, so only its low eight bits follow the two fixed bytes.
        sendBytes(new byte[] { 27, 97, (byte) mode });
    }

    /**
     * 打印一行文本（自动换行）
     *
     * @param text 要打印的文本
     */
    public EscPosReceipt printLine(String text) {
        // A null text sends nothing here but the line feed is still sent.
        printEncoded(text, "GB18030");
        lineFeed();
        return this;
    }

    public EscPosReceipt printEmphasized(String text) {
        // Size 1 is on only around the text. It is set back to 0 before the line feed, so later
        // lines print normally.
        setFontSize(1);
        printEncoded(text, "GB18030");
        setFontSize(0);
        lineFeed();
        return this;
    }

    /**
     * 重置打印机
     */
    public void reset() {
        // Called from the constructor, so each new receipt object sends these bytes before any
        // text.
        sendBytes(EscPosUtils.initPrinter());
    }

    /**
     * 打印虚线
     */
    public void printDottedLine() {
        int length = this.getDividerLength();
        StringBuilder builder = new StringBuilder();
        int half = length / 2;

        // Counts i down from length, so the first characters are dashes and only i below half
        // gives spaces: length 32, half 16 gives 17 dashes then 15 spaces; length 48 gives 25
        // dashes then 23 spaces.
        for (int i = length; i > 0; --i) {
            if (i < half) {
                builder.append(" ");
            } else {
                builder.append("-");
            }
        }

        printLine(builder.toString());
    }

    /**
     * 打印空行
     */
    public void lineFeed() {
        sendBytes(EscPosUtils.lineFeed());
    }

    /**
     * 打印实线
     */
    public void printSolidLine() {
        // Produces exactly getDividerLength() dashes, e.g. 32 for Width32Receipt and 48 for
        // Width48Receipt.
        int length = this.getDividerLength();
        StringBuilder builder = new StringBuilder();

        for (int i = length; i > 0; --i) {
            builder.append("-");
        }
        printLine(builder.toString());
    }

    /**
     * 切纸
     */
    public void cut() {
        sendBytes(EscPosUtils.cutPaper());
    }

    public void openCashDrawer() {
        // Fixed five-byte sequence; 250 does not fit a signed byte, so the cast stores -6, which
        // is 0xFA when sent.
        sendBytes(new byte[] { 27, 112, 0, 25, (byte) 250 });
    }

    public EscPosReceipt(int maxWidth) {
        // Values outside 1..255, including zero and negatives, fall back to 255; e.g. 300 becomes
        // 255.
        if (maxWidth > 0 && maxWidth <= 255) {
            this.maxWidth = maxWidth;
        } else {
            this.maxWidth = 255;
        }
        // This runs before subclass field initializers such as width, so an override of sendBytes
        // must not rely on subclass fields.
        reset();
    }

    /**
     * 计算文本视觉宽度
     */
    private int measureWidth(String text) {
        // A null text throws NullPointerException here, so padColumn and printLeftRight need
        // non-null strings. Works per UTF-16 char: "总计 12" measures 2+2+1+1+1 = 7.
        char[] chars = text.toCharArray();
        int totalWidth = 0;
        for (char c : chars) {
            totalWidth += isFullWidth(c) ? 2 : 1;
        }
        return totalWidth;
    }

    /**
     * 字符判断工具方法
     */
    private static boolean isFullWidth(char c) {
        // Width depends only on the Unicode block, so full-width '，' counts 2, as does any
        // GENERAL_PUNCTUATION char such as '…'; ASCII letters and digits count 1.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * 打印文本（不自动换行）
     */
    public EscPosReceipt printText(String text) {
        // Same as printLine without the feed, so several calls can build one printed line.
        printEncoded(text, "GB18030");
        return this;
    }

    public EscPosReceipt printBoldText(String text) {
        // Size 1 covers only this text and is set back to 0 with no feed, so later text on the
        // same line prints at size 0.
        setFontSize(1);
        printEncoded(text, "GB18030");
        setFontSize(0);
        return this;
    }

    /**
     * 左右对齐打印方法
     */
    public void printLeftRight(String leftContent, String rightContent) {
        final int totalWidth = getCharsPerLine();
        int leftWidth = measureWidth(leftContent);
        int rightWidth = measureWidth(rightContent);

        // 精准计算空格数量
        int spaceNeeded = (totalWidth - (leftWidth + rightWidth) % totalWidth) % totalWidth;

        // 使用StringBuilder构建空格
        StringBuilder spaceBuilder = new StringBuilder();
        for (int i = spaceNeeded; i > 0; i--) {
            spaceBuilder.append(" ");
        }

        printLine(leftContent + spaceBuilder + rightContent);
    }

    /**
     * 文本编码处理方法
     */
    private void printEncoded(String text, String charsetName) {
        // Null text is skipped with no output; an unsupported charset is only logged and nothing
        // is sent.
        if (text == null) return;

        try {
            byte[] data = text.getBytes(charsetName);
            sendBytes(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印四列文本（排版同printFourColumns）
     */
    public void printFourColumnsBold(String col1, String col2, String col3, String col4) {
        // Builds the same line as printFourColumns; no size or emphasis bytes are sent here.
        if (this instanceof Width48Receipt) {
            // 48字符宽度设计 (总12+16+8+12=48)
            printLine(
                    padColumn(col1, 12, false) +
                            padColumn(col2, 16, true) +
                            padColumn(col3, 8, true) +
                            padColumn(col4, 12, true)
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
     * 打印四列文本
     *
     * @param col1 第一列（左对齐）
     * @param col2 第二列（右对齐）
     * @param col3 第三列（右对齐）
     * @param col4 第四列（右对齐）
     */
    public void printFourColumns(String col1, String col2, String col3, String col4) {
        // Widths depend only on the class: Width48Receipt gets 12/16/8/12 and any other subclass
        // 8/10/6/8. padColumn never truncates, so a wider cell pushes later columns right, e.g. a
        // five-character Chinese name in col1 takes 10 cells and the line becomes 34.
        if (this instanceof Width48Receipt) {
            // 48字符宽度设计 (总12+16+8+12=48)
            printLine(
                    padColumn(col1, 12, false) +
                            padColumn(col2, 16, true) +
                            padColumn(col3, 8, true) +
                            padColumn(col4, 12, true)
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
    public void printThreeColumns(String col1, String col2, String col3) {
        // All three cells are padded on the left: 20/14/14 for Width48Receipt, otherwise 12/10/10.
        if (this instanceof Width48Receipt) {
            // 48字符宽度设计 (总20+14+14=48)
            printLine(
                    padColumn(col1, 20, true) +
                            padColumn(col2, 14, true) +
                            padColumn(col3, 14, true)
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
        // Text at or over width comes back unchanged. Otherwise it pads to the width with spaces
        // on the left when rightAligned, else on the right: "12.5" at width 8 right-aligned
        // becomes four spaces then "12.5".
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

    /**
     * 打印图片（按打印纸宽度缩放）
     */
    public void printBitmap(Bitmap bitmap) {
        // Scales to getWidth() pixels wide but converts with the field maxWidth. A null, empty or
        // out-of-memory bitmap prints nothing.
        Bitmap scaleBitmap = scaleBitmap(bitmap, this.getWidth());
        if (scaleBitmap == null) {
            return;
        }
        byte[] data = EscPosUtils.toPrintBytes(scaleBitmap, maxWidth);
        // createBitmap can hand back the same object when no scaling is needed, so this check
        // keeps the caller's bitmap from being recycled.
        if (scaleBitmap != bitmap) {
            scaleBitmap.recycle();
        }
        if (data != null) {
            sendBytes(data);
        }
    }

    /**
     * Read by printLeftRight only; the column methods use fixed widths instead.
     */
    protected abstract int getCharsPerLine();

    /**
     * Target pixel width passed to scaleBitmap by printBitmap.
     */
    public abstract int getWidth();

    /**
     * Character count used by both printDottedLine and printSolidLine.
     */
    protected abstract int getDividerLength();

    /**
     * 缩放图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {

        // The parameter shadows the field of the same name. Null or empty bitmaps give null.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }

        try {
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            float scale = 1.0f;
            if (maxWidth < 0 || bmpWidth == 0) {
                scale = 1.0f;
            } else {
                // Same factor on both axes keeps the aspect ratio: 560x200 with maxWidth 280 gives
                // 0.5 and a 280x100 copy; a negative maxWidth keeps the original size.
                scale = maxWidth * 1.0f / bmpWidth;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        } catch (OutOfMemoryError error) {
            // Memory failure during the copy becomes null, which printBitmap treats as nothing to
            // print.
            return null;
        }
    }

    public void setFontSize(int size) {
        // Within this class only 0 and 1 are passed, and each 1 is followed by 0 after its text.
        sendBytes(EscPosUtils.setCharSize(size));
    }

    // The names ReceiptFormatter prints through, each joined to the command it means.

    public void alignCenter() {
        sendBytes(EscPosUtils.alignCenter());
    }

    public void alignLeft() {
        sendBytes(EscPosUtils.alignLeft());
    }

    public void feedLines(int lines) {
        sendBytes(EscPosUtils.feedLines(lines));
    }

    /** Ends the job: the paper is cut. */
    public void finish() {
        // Sends the same bytes as cut(), so either can end a job.
        sendBytes(EscPosUtils.cutPaper());
    }

    /**
     * 蜂鸣
     */
    public void ringBuzzer() {
        sendBytes(new byte[] { 27, 66, 2, 2 });
    }
}
