// Stand-in for the Sunmi printer library's InnerPrinterManager (a device; not served by any registry): always binds an in-memory printer.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Binds the built-in printer service. Here the printer is always present: bindService reports it
 * to the callback's onConnected on the main thread, and what is printed is kept in memory
 * ({@link #getPrinted()}).
 */
public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private static final RecordingPrinterService SERVICE = new RecordingPrinterService();

    private InnerPrinterManager() {
    }

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException("callback is null");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(SERVICE));
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException("callback is null");
        }
    }

    public boolean hasPrinter(SunmiPrinterService service) throws InnerPrinterException {
        return service != null;
    }

    /** Every call made on the printer so far, oldest first (one entry a call). */
    public static List<String> getPrinted() {
        return SERVICE.snapshot();
    }

    /** Forgets what was printed. */
    public static void clearPrinted() {
        SERVICE.clear();
    }
}
