/*
 * Manages a single RFCOMM serial connection to a Bluetooth receipt printer, held in a static
 * socket shared by every caller. connect opens the socket on a worker thread and reports each
 * outcome to a main-thread Handler as numbered messages. That Handler updates saved preferences,
 * the shared socket and the caller's PrinterCallback. write then streams raw bytes over that
 * socket and disconnect closes it. canPrint combines adapter state, the socket, the saved device
 * address and print preferences to decide whether a document may be sent.
 */
package com.belmero.czb.hd.c.g.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙设备连接工具类
 */

public class BluetoothPrinter {


    /**
     * Assigned by message 3 in connect and cleared by disconnect; while null, write drops its
     * bytes and canPrint returns false.
     */
    private static BluetoothSocket socket;

    /*
        以下是蓝牙规定死的 uuid，不要去改它
         */
    private static final UUID SERIAL_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Blocks until connected, so it must run off the main thread. On failure the half-open socket
     * is closed before the original IOException is rethrown, so a caller only ever receives a
     * connected socket.
     */
    private static BluetoothSocket createConnectedSocket(BluetoothDevice device) throws IOException {
        BluetoothSocket bluetoothSocket = device.createRfcommSocketToServiceRecord(SERIAL_UUID);
        try {
            bluetoothSocket.connect();
        } catch (IOException e) {
            try {
                bluetoothSocket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return bluetoothSocket;
    }

    /**
     * 获取蓝牙适配器
     *
     * @return
     */
    public static BluetoothAdapter getAdapter() {
        //获取默认的蓝牙适配器，如果返回null则表示当前设备不支持蓝牙
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 获取蓝牙 socket
     *
     * @return
     */
    public static BluetoothSocket getSocket() {
        return socket;
    }

    /**
     * 蓝牙是否可用
     *
     * @return
     */
    public static boolean isBluetoothEnabled() {
        return getAdapter() != null && getAdapter().isEnabled();
    }

    /**
     * 得到已保存地址对应的蓝牙设备
     *
     * @return
     */
    public static BluetoothDevice getSavedDevice() {
        String blueToothAddress = SpUtils.getString("blueToothAddress");
        // Returns null when no address has been saved (a successful connect saves it) or Bluetooth
        // is off; otherwise it builds a device object from the stored address without contacting
        // the printer.
        return !TextUtils.isEmpty(blueToothAddress) && isBluetoothEnabled() ? getAdapter().getRemoteDevice(blueToothAddress) : null;
    }

    /**
     * 连接蓝牙
     *
     * @param device     蓝牙设备
     * @param onCallback 连接回调
     */
    public static synchronized void connect(BluetoothDevice device, PrinterCallback onCallback) {

        // 创建一个在主线程中的 Handler
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Messages are handled in the order the worker sends them: 0 first, then either a
            // single 1 or a 3 followed by 2. Because 3 stores the socket before 2 runs,
            // onConnected already sees the new socket through getSocket.
            switch (msg.what) {
                case 0: // disconnect
                    // With a real device, message 0 drops the saved print mode and marks the
                    // built-in printer disconnected. A SimpleCallback's onDisconnect then closes
                    // the previous socket before message 3 replaces the field.
                    if (device != null) {
                        SpUtils.remove("printMode");
                        SunmiPrinterManager.getInstance().markDisconnected();
                    }
                    if (onCallback != null) {
                        onCallback.onDisconnect();
                    }
                    break;
                case 1: // error
                    if (onCallback != null) {
                        onCallback.onError(String.valueOf(msg.obj));
                    }
                    break;
                case 2: // success
                    if (onCallback != null) {
                        onCallback.onConnected(device);
                    }
                    // Reached only after a successful connect, so device is non-null; the address
                    // saved here is what getSavedDevice and canPrint later rely on.
                    SpUtils.put("blueToothAddress", device.getAddress());
                    SpUtils.put("printMode", PrinterFactory.MODE_NETWORK);
                    EventBus.getDefault().post(BusEvent.EVENT_BLUETOOTH_CHANGE);
                    break;
                case 3:
                    socket = (BluetoothSocket) msg.obj;
                    break;
            }
            return true;
        });

        // 开启一个新线程，进行后台操作
        new Thread(() -> {

            // 先回调断开连接
            handler.sendEmptyMessage(0);

            // The adapter checks and the blocking connect run on this worker thread; the
            // synchronized lock on connect covers only creating the handler and starting the
            // thread.
            if (getAdapter() == null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "当前设备没有蓝牙模块";
                handler.sendMessage(msg);
                return;
            }
            if (!getAdapter().isEnabled()) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "蓝牙未开启";
                handler.sendMessage(msg);
                return;
            }
            if (device != null) {
                try {
                    // The local socket is handed to the main thread through msg.obj. If connecting
                    // fails, only message 1 follows, so onConnected is not called and connect
                    // leaves the shared field untouched.
                    BluetoothSocket socket = createConnectedSocket(device);
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = socket;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = "打印机连接失败";
                    handler.sendMessage(msg);
                    return;
                }
                // 表示需要执行的操作为连接成功，回调连接成功
                handler.sendEmptyMessage(2);
            } else {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "当前蓝牙设备有误，请检查重试";
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 断开蓝牙连接
     */
    public static synchronized void disconnect() {
        // The output stream is closed before the socket. The field is cleared only after both
        // closes succeed; if either throws, the exception is printed and socket keeps its old
        // reference.
        if (socket != null) {
            try {
                socket.getOutputStream().close();
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 给定的数据发送
     *
     * @param contents - 打印内容
     */
    public static void write(byte[] contents) {
        // Writes the whole array in one call on the caller's thread, without flushing. With no
        // socket the bytes are dropped, and write errors are only printed, so a caller cannot tell
        // whether printing succeeded.
        if (socket != null) {
            try {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(contents, 0, contents.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 蓝牙回调
     */
    public interface PrinterCallback {

        /**
         * 连接
         *
         * @param device
         */
        void onConnected(BluetoothDevice device);

        /**
         * 异常
         *
         * @param error
         */
        void onError(String error);

        /**
         * 断开回调
         */
        void onDisconnect();
    }

    /**
     * onConnected does nothing, and onDisconnect closes the shared socket, which connect triggers
     * first through message 0; subclasses still implement onError.
     */
    public static abstract class SimpleCallback implements PrinterCallback {

        @Override
        public void onConnected(BluetoothDevice device) {
        }

        @Override
        public void onDisconnect() {
            disconnect();
        }
    }

    /**
     * 判断是否可以打印
     *
     * @return {@code true}: 可以打印
     * {@code false}: 不可以打印
     */
    public static boolean canPrint(DocMode docMode, PrintType printType) {

        // Hardware state is checked before preferences, and a toast explains a refusal only for
        // DocMode.CUSTOM; other modes fail silently. Custom documents skip every preference once a
        // printer is connected.
        if (!isBluetoothEnabled()) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("当前蓝牙未启用");
            }
            return false;
        }

        if (getSocket() == null) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("未连接蓝牙打印机");
            }
            return false;
        }

        if (getSavedDevice() == null) {
            if (docMode == DocMode.CUSTOM) {
                ToastUtils.showCentered("未连接蓝牙打印机");
            }
            return false;
        }

        if (docMode == DocMode.CUSTOM) {
            return true;
        }

        // isOpenPrint is a global switch that defaults to on. Revise and anti documents each have
        // their own switch, and finally the print type's key decides, also defaulting to on.
        // Example: REVISE with the DOC_REVISE key false returns false whatever printType is.
        if (SpUtils.getBoolean("isOpenPrint", true)) {
            if (docMode == DocMode.REVISE && !SpUtils.getBoolean(PrintType.DOC_REVISE.getSpKey(), true)) {
                return false;
            }
            if (docMode == DocMode.ANTI && !SpUtils.getBoolean(PrintType.DOC_ANTI.getSpKey(), true)) {
                return false;
            }
            // For non-custom documents, a null printType returns false even when every switch is
            // on.
            if (printType == null) {
                return false;
            }
            return SpUtils.getBoolean(printType.getSpKey(), true);
        } else {
            return false;
        }
    }
}
