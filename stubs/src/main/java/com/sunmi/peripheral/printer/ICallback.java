// Stand-in for the Sunmi printer service's ICallback (not served by any registry): the result-callback type the app passes (always null).
package com.sunmi.peripheral.printer;

/** Result callback of a printer call; the app always passes {@code null}. */
public interface ICallback {
}
