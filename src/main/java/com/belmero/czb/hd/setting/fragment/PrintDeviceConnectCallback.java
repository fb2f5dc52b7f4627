/*
 * Handles the result of connecting to the Bluetooth printer shown at one position in the devices
 * dialog. On success it unchecks every item, checks the one at position, refreshes the adapter,
 * hides loading and closes the dialog. On error it shows the message, hides loading, removes the
 * stored "blueToothAddress" entry and unchecks every item. A disconnect brings the activity's
 * connecting message back up.
 */
package com.belmero.czb.hd.setting.fragment;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.setting.bean.PrintDeviceItem;
import com.belmero.czb.hd.util.SpUtils;

// 连接打印机回调
class PrintDeviceConnectCallback extends BluetoothPrinter.SimpleCallback {

    final SettingPrintDevicesDialogFragment fragment;
    final BaseQuickAdapter adapter;
    /**
     * Index into fragment.devices of the printer being connected; it must still point at the same
     * entry when onConnected runs.
     */
    final int position;

    PrintDeviceConnectCallback(SettingPrintDevicesDialogFragment fragment, BaseQuickAdapter adapter, int position) {
        super();
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        fragment.activity.showLoadingWithMessage(false, "打印机连接中...");
    }

    @Override
    public void onError(String message) {
        fragment.showToastMessage2(message);
        fragment.activity.dismissLoading();
        // Removing the stored address and unchecking every item below together leave no printer
        // marked as selected.
        SpUtils.remove("blueToothAddress");
        for (PrintDeviceItem device : fragment.devices) {
            device.setCheck(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onConnected(BluetoothDevice device) {
        super.onConnected(device);
        fragment.showToastMessage2("打印机连接成功");
        for (PrintDeviceItem deviceItem : fragment.devices) {
            deviceItem.setCheck(false);
        }
        // Done after the loop, so exactly one item ends up checked, e.g. only index 2 when
        // position is 2.
        fragment.devices.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        fragment.activity.dismissLoading();
        // dismissAllowingStateLoss lets the dialog close even if the callback arrives after the
        // fragment's state was saved, where plain dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }
}
