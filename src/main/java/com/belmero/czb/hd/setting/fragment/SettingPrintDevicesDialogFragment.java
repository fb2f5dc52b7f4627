/*
 * Lists the Bluetooth devices already paired with this device that pass a device-class filter,
 * marks the one currently connected, and starts a connection when the user taps an unchecked row.
 * loadBondedDevices rebuilds the shared devices list and then calls updateAdapter, which builds
 * the adapter on its first call and only refreshes it after that. The list is loaded in initViews
 * and reloaded whenever an EVENT_BLUETOOTH_CHANGE bus event arrives between registration in
 * initData and unregistration in onDestroyView. When Bluetooth is on but no device passed the
 * filter, a prompt offers to open the system Bluetooth settings.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingPrintDevicesBinding;
import com.belmero.czb.hd.setting.bean.PrintDeviceItem;
import com.belmero.czb.hd.setting.adapter.SettingPrintDevicesAdapter;
import com.belmero.czb.hd.util.BrowserUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingPrintDevicesDialogFragment extends BaseDialogFragment<DialogSettingPrintDevicesBinding> {

    /**
     * Null until the first updateAdapter call creates it.
     */
    private SettingPrintDevicesAdapter adapter;

    public static SettingPrintDevicesDialogFragment newInstance() {
        SettingPrintDevicesDialogFragment fragment = new SettingPrintDevicesDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_print_devices;
    }

    @Override
    protected void initArguments(Bundle argument, Bundle savedInstanceState) {

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * The adapter holds this same instance, so loadBondedDevices clears and refills it in place
     * rather than replacing it; a new list object would not be seen by notifyDataSetChanged.
     */
    List<PrintDeviceItem> devices = new ArrayList<>();

    private void updateAdapter() {
        // The first call builds and binds the adapter; later calls, such as those from bus events,
        // only redraw the rows.
        if (adapter == null) {
            adapter = new SettingPrintDevicesAdapter(activity, devices);
            adapter.bindToRecyclerView(binding.recyclerView);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // A checked row is already the connected printer, so tapping it does nothing; any
                // other row starts a connection whose callback gets this fragment, the adapter and
                // the tapped position.
                if (devices.get(position).isCheck())
                    return;
                BluetoothPrinter.connect(devices.get(position).getBluetoothDevice(), new PrintDeviceConnectCallback(this, adapter, position));
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Built once when first needed and reused, so repeated checks do not stack new dialogs.
     */
    private MaterialDialog alertDialog;
    private void loadBondedDevices() {
        final List<BluetoothDevice> list = new ArrayList<>(BluetoothPrinter.getAdapter().getBondedDevices());

        devices.clear();
        for (BluetoothDevice d : list) {
            // A bonded device with exactly this address, compared ignoring case, is never listed.
            if (d.getAddress().equalsIgnoreCase("00:11:22:33:44:55")) continue;
            int majorClass = d.getBluetoothClass().getDeviceClass();
            // Only devices whose class value is one of these two numbers are listed; every other
            // bonded device is dropped.
            if (majorClass == 1664
                    || majorClass == 0) {
                PrintDeviceItem pdi = new PrintDeviceItem();
                pdi.setBluetoothDevice(d);
                // A row is checked only when a socket is open and the address equals the saved
                // "blueToothAddress", compared case-sensitively; with no socket, no row is checked
                // even if an address is saved.
                if (BluetoothPrinter.getSocket() != null
                        && d.getAddress().equals(SpUtils.getString("blueToothAddress"))) {
                    pdi.setCheck(true);
                } else {
                    pdi.setCheck(false);
                }
                devices.add(pdi);
            }
        }
        updateAdapter();
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        loadBondedDevices(); // 加载已配对的蓝牙打印机设备
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Posted to the handler, so the empty-list check runs on a later pass of its queue instead
        // of inside initData.
        handler.post(() -> {
            if (BluetoothPrinter.isBluetoothEnabled() && devices.size() == 0) {
                if (null == alertDialog) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("当前暂无配对蓝牙设备\n是否前往蓝牙设置页面进行配对？");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> {
                        // This dialog closes before the settings page opens, so it is not left
                        // behind the pairing screen.
                        dismissAllowingStateLoss();
                        BrowserUtils.openBluetoothSettings(activity);
                    });
                    builder.negativeText("取消");
                    alertDialog = builder.build();
                }

                // An already visible prompt is dismissed before show, so it is not shown twice.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }

                alertDialog.show();
            } else {
                // Bluetooth is off or at least one device was found, so any prompt left from an
                // earlier check is hidden.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tells the host activity that this child dialog has closed.
        activity.onChildDialogDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        if (event == BusEvent.EVENT_BLUETOOTH_CHANGE) {
            loadBondedDevices();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is a fixed dimension and height is 80 percent of the screen, cut to an int; a
            // screen 1200 px high gives 960 px.
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp_500);
            lp.height = (int) (0.8 * ScreenUtils.getScreenHeight(activity));
            window.setAttributes(lp);
        }
    }

}
