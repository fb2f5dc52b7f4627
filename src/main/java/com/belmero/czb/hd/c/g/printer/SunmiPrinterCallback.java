/*
 * Receives connection events from the Sunmi printer library and keeps SunmiPrinterManager's static
 * service and status current, posting EVENT_SUNMI_PRINT_CHANGE on each connect and disconnect.
 */
package com.belmero.czb.hd.c.g.printer;

import com.belmero.czb.hd.enums.BusEvent;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import org.greenrobot.eventbus.EventBus;

class SunmiPrinterCallback extends InnerPrinterCallback {

    /** 所属管理器 */
    final SunmiPrinterManager owner;

    SunmiPrinterCallback(SunmiPrinterManager owner) {
        this.owner = owner;
    }

    @Override
    protected void onConnected(SunmiPrinterService service) {
        // The service is stored before initService, so it is already available when status becomes
        // 2 and listeners get the event.
        SunmiPrinterManager.printerService = service;
        SunmiPrinterManager.initService(service);
        EventBus.getDefault().post(BusEvent.EVENT_SUNMI_PRINT_CHANGE);
    }

    @Override
    protected void onDisconnected() {
        SunmiPrinterManager.printerService = null;
        SunmiPrinterManager.status = 3;
        EventBus.getDefault().post(BusEvent.EVENT_SUNMI_PRINT_CHANGE);
    }
}
