package com.belmero.czb.hd.print;

import com.belmero.czb.hd.print.escpos.SaleReceiptPrinter;
import com.belmero.czb.hd.print.escpos.SaleTicketPrinter;
import com.belmero.czb.hd.common.print.label.LabelReceiptFormatter;
import com.belmero.czb.hd.print.label.TscLabelMiniPrinter;
import com.belmero.czb.hd.print.receipt.BasePrinter;
import com.belmero.czb.hd.util.SpUtils;

/**
 * 打印机工厂
 */
public class PrinterFactory {

    public static int SIZE_58                = 58; // 58小票
    public static int SIZE_80                = 80; // 80小票

    public static int DIRECTION_NORMAL       = 1; // 正向打印
    public static int DIRECTION_ROTATED      = 2; // 转向打印

    public static int MODE_NONE              = 0; // 无打印模式
    public static int MODE_BLUETOOTH         = 1;
    public static int MODE_NETWORK           = 2;

    /**
     * The printer is chosen from saved settings. In Bluetooth mode, size 58 gives
     * SaleReceiptPrinter, normal direction gives TscLabelMiniPrinter, and rotated direction gives
     * SaleReceiptPrinter. Every other mode, none included, follows the same pattern with
     * SaleTicketPrinter and LabelReceiptFormatter.
     */
    public static BasePrinter create() {
        int printSize = SpUtils.getInt("printSize", SIZE_80);
        int printDirection = SpUtils.getInt("printDirection", DIRECTION_NORMAL);
        int printMode = SpUtils.getInt("printMode", MODE_NETWORK);
        if (printMode == MODE_BLUETOOTH) {
            // Any size other than 58 goes on to the direction check.
            if (printSize == SIZE_58) {
                return new SaleReceiptPrinter();
            } else if (printDirection == DIRECTION_NORMAL) {
                return new TscLabelMiniPrinter();
            } else {
                return new SaleReceiptPrinter();
            }
        } else {
            if (printSize == SIZE_58) {
                return new SaleTicketPrinter();
            } else if (printDirection == DIRECTION_NORMAL) {
                return new LabelReceiptFormatter();
            } else {
                return new SaleTicketPrinter();
            }
        }
    }

}
