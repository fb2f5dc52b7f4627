/*
 * Builds raw ESC/POS command byte arrays: fixed control sequences, plus conversion of an Android
 * Bitmap into GS v 0 raster-image commands. toBitmapLines thresholds each pixel to a bit and first
 * writes every row as a string of '0' and '1' characters. It then packs those strings into hex
 * text with binaryToHex and into bytes with hexToBytes. toPrintBytes joins the resulting arrays
 * into one buffer. All methods are static and keep no state beyond the two lookup strings.
 */
package com.belmero.czb.hd.c.g.printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * <p>
 * 用来生成指令的数据，切页、切纸等等
 * </p>
 *
 */
public class EscPosUtils {
    /** 数字 */
    private static String HEX_DIGITS = "0123456789ABCDEF";
    /** 二进制数组 */
    private static String[] BINARY_NIBBLES = { "0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000",
            "1001", "1010", "1011", "1100", "1101", "1110", "1111" };

    /**
     * 初始化打印机
     *
     * @return
     */
    public static byte[] initPrinter() {
        return new byte[] { 27, 64 };
    }

    /**
     * 换行
     *
     * @return
     */
    public static byte[] lineFeed() {
        return new byte[] { 10 };
    }

    /**
     * 走纸 行数
     *
     * @param num
     * @return bytes
     */
    public static byte[] feedLines(int num) {
        // Builds num copies of the line-feed byte; num 0 gives an empty array and a negative num
        // throws NegativeArraySizeException.
        byte[] bytes = new byte[num];
        for (int i = 0; i < num; i++) {
            bytes[i] = lineFeed()[0];
        }
        return bytes;
    }

    /**
     * 切纸
     *
     * @return
     */
    public static byte[] cutPaper() {
        return new byte[] { 29, 86, 66, 0 };
    }

    /**
     * 设置居中
     *
     * @return
     */
    public static byte[] alignCenter() {
        return new byte[] { 27, 97, 1 };
    }

    /**
     * 设置居左
     *
     * @return
     */
    public static byte[] alignLeft() {
        return new byte[] { 27, 97, 0 };
    }

    /**
     * 设置字号
     * 
     * @param size
     * @return
     */
    public static byte[] setCharSize(int size) {
        // Sizes 1 to 7 map to size × 17 (e.g. 3 → 51), so the same value sits in both nibbles of
        // the parameter byte; any other size sends 0.
        byte data = 0;
        switch (size) {
        case 1:
            data = (byte) 17;
            break;
        case 2:
            data = (byte) 34;
            break;
        case 3:
            data = (byte) 51;
            break;
        case 4:
            data = (byte) 68;
            break;
        case 5:
            data = (byte) 85;
            break;
        case 6:
            data = (byte) 102;
            break;
        case 7:
            data = (byte) 119;
            break;
        default:
            break;
        }
        return new byte[] { 29, 33, data };
    }

    /**
     * 位图 转化成 字节数组
     *
     * @param bitmap
     * @param mode 每段位图的行数（1 - 255，超出范围按 255 处理）
     * @return
     */
    public static byte[] toPrintBytes(Bitmap bitmap, int mode) {
        // Makes two passes: the first sums the array lengths to size the output, the second copies
        // them in order, so each header stays directly before its pixel rows.
        ArrayList<byte[]> bytesLines = toBitmapLines(bitmap, mode);
        int length = 0;
        for (byte[] bytesLine : bytesLines) {
            length += bytesLine.length;
        }
        byte[] bytes = new byte[length];
        int offset = 0;
        for (byte[] bytesLine : bytesLines) {
            System.arraycopy(bytesLine, 0, bytes, offset, bytesLine.length);
            offset += bytesLine.length;
        }
        return bytes;
    }

    /**
     * 把位图转换为点阵字节数组，所需数据格式如下：
     * <ul>
     * <li>0x1D 0x76 0x30 m xL xH yL yH d1. . . dk</li>
     * <li>GS v 0 m xL xH yL yH d1. . . dk</li>
     * <li>指令功能：<br>
     * 打印光栅位图<br>
     * 格式：<br>
     * ASCII：GS v O m xL xH yL yH d1…dk<br>
     * 十进制：29 118 48 m xL xH yL yH d1…dk<br>
     * 十六进制：0x1D 0x76 0x30 m xL xH yL yH d1…dk<br>
     * <br>
     * 范围：0≤xL≤255 0≤xH≤255 0≤yL≤255 0≤yH≤255 0≤d≤255 xL+xH×256 表示打印图片的字节数（xL+xH×256×8）个点 yL+yH×256 表示纵向的点数<br>
     * <br>
     * </li>
     * <li>
     * 说明：<br>
     * <li>m 取值 0，1，2，3，48，49，50 和 51，对应关系如下。</li><br>
     * <li>值 点密度 纵向处理</li> <li>0 或 48 8 点单密度 1 点处理</li> <li>1 或 49 8 点双密度 1 点处理</li> <li>2 或
     * 50 24 点单密度 1 点处理</li> <li>3 或 51 24 点双密度</li>
     *
     * <br>
     * <li>d 表示位图数据。对应指令格式中的各位是 1，表示打印点；是 0，表示不打印。<br>
     * k 表示位图数据的字节数。</li><br>
     * <li>打印区域的设置不会影响本命令</li><br>
     * <li>数据以位图格式定义</li><br>
     * <li>打印后，打印位置移到该行的行首</li><br>
     * <li>在标准模式下有效</li><br>
     * <li>该指令执行，要对数据进行分割，所分割的行数与该指令 m 和 yL+yH×256 有关：<br>
     * <li>m = 0，1，48、49，每 n 行（n = （yL+yH×256））分割为一个点阵<br>
     * <li>m = 2，3，50，51，每 n 行（n = 3×（yL+yH×256））分割为一个点阵<br>
     * 如果超过最小分割单位，则要各自独立</li>
     * </ul>
     *
     * @param bitmap
     * @param mode 每段位图的行数（1 - 255，超出范围按 255 处理）
     *
     * @return
     *
     */
    public static ArrayList<byte[]> toBitmapLines(Bitmap bitmap, int mode) {
        // mode is the number of pixel rows per raster command; values outside 1–255 fall back to
        // 255 because yH is always written as 00.
        if (mode <= 0 || mode > 0xff) {
            mode = 0xff;
        }
        if (bitmap == null) {
            return null;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        if (bmpWidth <= 0 || bmpHeight <= 0) {
            return null;
        }

        // A row may hold at most 255 bytes (xH is written as 00), that is 2040 dots. Wider images
        // are scaled uniformly to 2040 px wide and converted recursively, and the temporary bitmap
        // is then recycled. If scaling runs out of memory, the method returns null.
        if (bmpWidth > 0xff * 8) {
            float scale = (float) (0xff * 8) / (float) bmpWidth;
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            Bitmap bitmap1;
            try {
                // 生成新图片
                bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, m, true);
            } catch (OutOfMemoryError e) {
                return null;
            }
            ArrayList<byte[]> scaledLines = toBitmapLines(bitmap1, mode);
            bitmap1.recycle();
            return scaledLines;
        }
        // Rows are padded to whole bytes. Example: width 300 gives remain 4 and divided 38, so
        // each row gets four '0' pad bits and is 38 bytes long.
        int remain = bmpWidth % 8;
        int divided = bmpWidth / 8;
        String compensateBinary = "";
        if (remain == 0) {
            // 整除
        } else {
            // 有余数
            // 补:bitW:(divided + 1) * 8
            divided++;
            for (int i = 0; i < 8 - remain; i++) {
                compensateBinary += "0";
            }
        }
        // 横向字节数
        String binaryInt2Byte = Integer.toHexString(divided);
        // xL and xH as hex text: 38 becomes "26" and then "2600", i.e. xL 0x26 and xH 0.
        if (binaryInt2Byte.length() > 2) {
            return null;
        } else {
            // 不够二位补0
            if (binaryInt2Byte.length() == 1) {
                binaryInt2Byte = "0".concat(binaryInt2Byte);
            }
            binaryInt2Byte = binaryInt2Byte.concat("00");
        }
        // Splits the height into bands of mode rows, with a shorter last band. Example: height 600
        // and mode 255 give bands of 255, 255 and 90 rows.
        int scale3H = bmpHeight % mode;
        int scaleBmpH = (scale3H == 0) ? (bmpHeight / mode) : (bmpHeight / mode + 1);
        // for 循环数据
        ArrayList<String> bStrings = new ArrayList<String>();
        ArrayList<String> dataList = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        for (int offset = 0; offset < scaleBmpH; offset++) {
            // 分域数据，最后一段只在有余数时取余下的行数
            int scaleBmpH2;
            if (offset == scaleBmpH - 1 && scale3H != 0) {
                scaleBmpH2 = scale3H;
            } else {
                scaleBmpH2 = mode;
            }
            // yL+yH×256 高，字节数;
            // 就是打印笔头边移动边打印的宽度
            String binaryInt2Byte2 = Integer.toHexString(scaleBmpH2);
            // yL and yH for this band, e.g. 90 becomes "5a00"; lowercase is accepted because
            // hexToBytes uppercases its input.
            if (binaryInt2Byte2.length() > 2) {
                return null;
            } else if (binaryInt2Byte2.length() == 1) {
                // 不够两位补 0;
                binaryInt2Byte2 = "0".concat(binaryInt2Byte2);
            }
            binaryInt2Byte2 = binaryInt2Byte2.concat("00");

            // 取座标
            for (int i = 0; i < scaleBmpH2; i++) {
                // for 循环横向数据
                builder.delete(0, builder.length());
                // Pixels are read left to right, so the leftmost pixel becomes the most
                // significant bit of the first byte; offset * mode + i is the absolute row.
                for (int j = 0; j < bmpWidth; j++) { // j代表横坐标
                    int pixel = bitmap.getPixel(j, offset * mode + i);
                    // 处理透明色 BUG
                    int red, green, blue;
                    // Transparent pixels are blended onto white: each channel becomes 255 +
                    // ceil((c − 255) × alpha / 255). Fully transparent gives 255, opaque keeps c,
                    // and black at alpha 128 gives about 127.
                    if (bitmap.hasAlpha()) {
                        int alpha = Color.alpha(pixel);
                        red = Color.red(pixel);
                        green = Color.green(pixel);
                        blue = Color.blue(pixel);
                        float normal = (float) alpha / 0xFF;
                        red = (int) Math.ceil(((float) (red - 0xFF) * normal)) + 0xFF;
                        green = (int) Math.ceil(((float) (green - 0xFF) * normal)) + 0xFF;
                        blue = (int) Math.ceil(((float) (blue - 0xFF) * normal)) + 0xFF;
                    } else {
                        red = Color.red(pixel);
                        green = Color.green(pixel);
                        blue = Color.blue(pixel);
                    }
                    // A pixel prints when any channel is 160 or below: (200, 200, 150) prints,
                    // while (200, 200, 200) does not.
                    if ((red > 160) && (green > 160) && (blue > 160)) {
                        // r,g,b都大于160，就认为是白色;
                        builder.append("0");
                    } else {
                        builder.append("1");
                    }
                }
                if (remain > 0) {
                    // 补充
                    builder.append(compensateBinary);
                }
                // Rows of the band are gathered as bit strings first. The band header (1D 76 30
                // 00, m = 0 in the format above, then xL xH yL yH) is added to dataList before the
                // packed rows.
                bStrings.add(builder.toString());
            }
            // 点阵コマンド
            dataList.add("1D76300" + '0' + binaryInt2Byte + binaryInt2Byte2);

            ArrayList<String> line = new ArrayList<String>();
            for (String str : bStrings) {
                String binaryStr = str;
                builder.delete(0, builder.length());
                // Each row has divided × 8 characters, so it packs into exactly divided hex pairs,
                // e.g. "10100000" → "A0".
                int numOfLine = binaryStr.length() / 8; // 压缩的数据数
                for (int i = 0; i < numOfLine; i++) {
                    String strBin = binaryStr.substring(i * 8, (i + 1) * 8);
                    builder.append(binaryToHex(strBin));
                }
                String output = builder.toString();
                line.add(output);
            }
            dataList.addAll(line);
            // Clearing per band keeps rows of one band out of the next command.
            bStrings.clear();
        } // for 循环数据
        ArrayList<byte[]> list = new ArrayList<byte[]>();
        for (String str : dataList) {
            list.add(hexToBytes(str));
        }

        return list;
    }

    /**
     * Matches each 4-character half against the nibble table and appends its hex digit. The input
     * needs at least 8 characters, and a half that is not four 0s and 1s adds nothing.
     */
    public static String binaryToHex(String binaryStr) // 二进制转化为十六进制
    {
        String f = binaryStr.substring(0, 4);
        String b = binaryStr.substring(4, 8);
        String result = "";
        for (int i = 0; i < BINARY_NIBBLES.length; i++) {
            if (f.equals(BINARY_NIBBLES[i])) {
                result += HEX_DIGITS.substring(i, i + 1);
            }
        }
        for (int i = 0; i < BINARY_NIBBLES.length; i++) {
            if (b.equals(BINARY_NIBBLES[i])) {
                result += HEX_DIGITS.substring(i, i + 1);
            }
        }
        return result;
    }

    /**
     * Returns the digit's value 0–15; a character outside 0-9 and A-F gives -1.
     */
    private static byte hexCharToNibble(char hex) {
        return (byte) HEX_DIGITS.indexOf(hex);
    }

    /**
     * 16进制转 byte[]
     *
     * @param str
     * @return byte[]
     */
    public static byte[] hexToBytes(String str) {
        // Null or empty input returns null. Every two characters make one byte, high nibble first
        // ("A0" → 0xA0), and an odd trailing character is ignored.
        if (str == null || str.equals("")) {
            return null;
        } else {
            str = str.toUpperCase();
            int byteLen = str.length() / 2;
            char[] strChars = str.toCharArray();
            byte[] bytes = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                int posL = i * 2;
                int r = (int) (((byte) hexCharToNibble(strChars[posL])) << 4);
                int l = (byte) (hexCharToNibble(strChars[posL + 1]));
                bytes[i] = (byte) (r | l);
            }
            return bytes;
        }
    }

}
