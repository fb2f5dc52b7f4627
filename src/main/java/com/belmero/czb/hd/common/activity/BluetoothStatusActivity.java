package com.belmero.czb.hd.common.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.core.base.BaseActivity;

/**
 * 蓝牙打印机已断开. Opened by MainActivity when the saved Bluetooth printer drops its connection,
 * with the lost device under "DEVICE". The user can connect to it again or close the screen.
 */
public class BluetoothStatusActivity extends BaseActivity {

    private BluetoothDevice device;
    private TextView statusText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_status;
    }

    @Override
    protected void init() {
        statusText = findViewById(R.id.status_text);
        findViewById(R.id.reconnect_button).setOnClickListener(v -> reconnect());
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        device = getIntent().getParcelableExtra("DEVICE");
        TextView deviceText = findViewById(R.id.device_text);
        String name = device == null ? null : device.getName();
        deviceText.setText(TextUtils.isEmpty(name) ? (device == null ? "" : device.getAddress()) : name);
        statusText.setText("打印机连接已断开");
    }

    /**
     * 重新连接打印机. On success the address and print mode are saved again by BluetoothPrinter.
     */
    private void reconnect() {
        statusText.setText("正在连接打印机...");
        BluetoothPrinter.connect(device, new BluetoothPrinter.SimpleCallback() {
            @Override
            public void onConnected(BluetoothDevice device) {
                showToastMessage("打印机已连接");
                finish();
            }

            @Override
            public void onError(String message) {
                statusText.setText(message);
            }
        });
    }
}
