// Stand-in for the Sunmi printer library's InnerPrinterCallback (not served by any registry): told when the printer service is bound.
package com.sunmi.peripheral.printer;

/** Hears the binding of the built-in printer service. */
public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
