package com.belmero.czb.hd.setting.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A paired Bluetooth device in the print settings' device list, with whether it is the printer
 * connected now.
 */
public class PrintDeviceItem {

    private BluetoothDevice bluetoothDevice;

    private boolean check;

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
