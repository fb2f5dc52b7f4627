// Stand-in for the Sunmi printer library's InnerPrinterException (not served by any registry): thrown by InnerPrinterManager.
package com.sunmi.peripheral.printer;

public class InnerPrinterException extends Exception {

    public InnerPrinterException(String message) {
        super(message);
    }
}
