// Stand-in for the Sunmi built-in printer service interface (not served by any registry): the printer calls the app makes.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

/** The built-in printer (and customer display) service. */
public interface SunmiPrinterService {

    void printerInit(ICallback callback) throws RemoteException;

    void cutPaper(ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void setFontSize(float fontSize, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void lineWrap(int lines, ICallback callback) throws RemoteException;

    /** Shows two lines on the customer display. */
    void sendLCDDoubleString(String topText, String bottomText, ICallback callback) throws RemoteException;

    /** Sends a control command to the customer display. */
    void sendLCDCommand(int command) throws RemoteException;
}
