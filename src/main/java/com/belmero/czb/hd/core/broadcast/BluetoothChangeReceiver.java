/*
 * Reacts to system Bluetooth broadcasts so the saved printer connection and the saved address and
 * print-mode preferences follow the adapter and the device. When the adapter turns on, it
 * reconnects to the saved device, and when it turns off, it disconnects. When the saved printer's
 * link drops or it is unpaired, its saved address is removed, and a link drop also posts a
 * reconnect event that carries the device. After every non-empty action, handled or not, a general
 * Bluetooth-change event is posted.
 */
package com.belmero.czb.hd.core.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙广播接收
 */
public class BluetoothChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent returns before the closing change event, so subscribers hear nothing.
        if (intent == null) return;

        String action = intent.getAction();
        Logger.d("action = " + action);

        // An empty action also returns early and skips the final change event.
        if (TextUtils.isEmpty(action)) return;

        switch (action) {

            // 蓝牙状态变化
            case BluetoothAdapter.ACTION_STATE_CHANGED :

                // The state is read from the adapter itself, not from the intent's extras, and
                // only STATE_ON and STATE_OFF are acted on; transitional states fall through to
                // the change event.
                int state = BluetoothPrinter.getAdapter().getState();
                switch (state) {

                    case BluetoothAdapter.STATE_ON :
                        BluetoothDevice device = BluetoothPrinter.getSavedDevice();
                        BluetoothPrinter.connect(device, null);

                        break;

                    case BluetoothAdapter.STATE_OFF :

                        // 清除打印模式
                        if (SpUtils.getInt("printMode", PrinterFactory.MODE_NONE) == PrinterFactory.MODE_NETWORK)
                            SpUtils.remove("printMode");

                        BluetoothPrinter.disconnect();
                        break;
                }

                break;

            // 蓝牙连接断开
            case BluetoothDevice.ACTION_ACL_DISCONNECTED :
                // Link drops are ignored while the adapter is off, because the STATE_OFF branch
                // does its own disconnect.
                if (!BluetoothPrinter.isBluetoothEnabled()) break;

                BluetoothDevice lastDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (lastDevice != null) {

                    // 1664: 打印机类设备
                    int classType = lastDevice.getBluetoothClass().getDeviceClass();
                    // Only device classes 1664 and 0 count here, so a drop from any other kind of
                    // device leaves the saved address alone.
                    if ((classType == 1664 ||
                            classType == 0)) {

                        String lastAddress = SpUtils.getString("blueToothAddress");
                        // Only the device whose address matches the saved one clears the
                        // preferences; other printers dropping change nothing.
                        if (lastDevice.getAddress().equals(lastAddress)) {

                            SpUtils.remove("blueToothAddress");

                            // 清除打印模式
                            if (SpUtils.getInt("printMode", PrinterFactory.MODE_NONE) == PrinterFactory.MODE_NETWORK)
                                SpUtils.remove("printMode");

                            // The event is posted after the saved address is removed, so a
                            // subscriber reading the preferences will find no saved address.
                            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_BLUETOOTH_RECONNECT, lastDevice));
                        }
                    }
                }
                break;

            // 配对状态变化
            case BluetoothDevice.ACTION_BOND_STATE_CHANGED :

                BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only BOND_NONE is handled; bonding and bonded states just reach the change
                // event.
                switch (dev.getBondState()) {

                    case BluetoothDevice.BOND_NONE :

                        // 取消绑定，断开打印机
                        String currentDeviceAddress = SpUtils.getString("blueToothAddress");
                        // Unpairing any device other than the saved one leaves the printer
                        // connected.
                        if (dev.getAddress().equals(currentDeviceAddress)) {

                            BluetoothPrinter.disconnect();
                            SpUtils.remove("blueToothAddress");
                        }
                        break;
                }

                break;
        }

        // This is posted as a bare BusEvent, not wrapped in an EventMessage like the reconnect
        // event, for every action that got past the empty check.
        EventBus.getDefault().post(BusEvent.EVENT_BLUETOOTH_CHANGE);
    }
}
