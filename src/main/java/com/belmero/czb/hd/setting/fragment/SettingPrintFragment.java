/*
 * Printer settings screen: initData reads saved preferences from SpUtils into the widgets, and the
 * widget listeners write each change back under the same keys. It covers the printer service
 * handled by SunmiPrinterManager through centerCheckBox1, paper width and print direction, where
 * the 58 width forces the rotated direction, the copy count, an overall print switch, and per-item
 * print toggles keyed by PrintType. The Bluetooth status line follows EVENT_BLUETOOTH_CHANGE and
 * the centerCheckBox1 switch follows EVENT_SUNMI_PRINT_CHANGE. Tapping the status opens the
 * paired-device dialog, and two other actions print or preview a sample sale read from an asset
 * file.
 */
package com.belmero.czb.hd.setting.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AssetReader;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.common.popup.PrintCountPopup;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentSettingPrintBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingPrintFragment extends BaseFragment<FragmentSettingPrintBinding> {

    public static SettingPrintFragment newInstance() {
        SettingPrintFragment fragment = new SettingPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_print;
    }

    @Override
    protected void initArguments(Bundle argument, Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {

        // Once this listener is set, any setChecked on this box, including those in initData and
        // onEventMessage, also runs it.
        binding.centerCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The saved mode is removed first and only written back when status is 2, so a
                // failed switch leaves no mode saved.
                SpUtils.remove("printMode");
                BluetoothPrinter.disconnect();
                // On this path the mode is not saved here; onEventMessage saves it when an
                // EVENT_SUNMI_PRINT_CHANGE arrives with status 2.
                if (SunmiPrinterManager.getPrinterService() == null) { // 只有首次才需要绑定
                    SunmiPrinterManager.getInstance().bind(activity);
                } else {
                    // When status is 3, the existing service is initialised again before status is
                    // checked for 2 below.
                    if (SunmiPrinterManager.status == 3) {
                        SunmiPrinterManager.initService(SunmiPrinterManager.getPrinterService());
                    }

                    if (SunmiPrinterManager.status == 2) {
                        SpUtils.put("printMode", PrinterFactory.MODE_BLUETOOTH);
                    } else {
                        // Unchecking runs this listener again with isChecked false, so
                        // markDisconnected is called as well.
                        binding.centerCheckBox1.setChecked(false); // 回退原始选择
                    }
                }
            } else {
                SunmiPrinterManager.getInstance().markDisconnected();
            }
        });

        binding.radioGroup2.setOnCheckedChangeListener((g, id) -> {
            switch (id) {
                case R.id.radioButton3:
                    SpUtils.put("printSize", PrinterFactory.SIZE_58);
                    // Choosing 58 selects the rotated direction and disables the normal button;
                    // going back to 80 only re-enables that button, so the direction stays rotated
                    // until the user changes it.
                    binding.radioGroup1.check(R.id.radioButton4);
                    binding.radioButton1.setEnabled(false); // 58 纸宽时固定打印方向
                    break;
                case R.id.radioButton2:
                    SpUtils.put("printSize", PrinterFactory.SIZE_80);
                    binding.radioButton1.setEnabled(true);
                    break;
            }
        });


        binding.radioGroup1.setOnCheckedChangeListener((g, id) -> {
            switch (id) {
                case R.id.radioButton1:
                    SpUtils.put("printDirection", PrinterFactory.DIRECTION_NORMAL);
                    break;
                case R.id.radioButton4:
                    SpUtils.put("printDirection", PrinterFactory.DIRECTION_ROTATED);
                    break;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and released with unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // The service section is shown for any status other than 0.
        if (SunmiPrinterManager.status != 0) {
            binding.sunmiPrintLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sunmiPrintLayout.setVisibility(View.GONE);
        }

        // A missing key reads as MODE_NONE, so the box is checked only when MODE_BLUETOOTH is
        // stored.
        if (SpUtils.getInt("printMode", PrinterFactory.MODE_NONE) != PrinterFactory.MODE_BLUETOOTH) {
            binding.centerCheckBox1.setChecked(false);
        } else {
            binding.centerCheckBox1.setChecked(true);
        }


        // Width is restored before direction, because checking 58 forces the rotated choice, which
        // the saved direction restored next then overwrites.
        if (SpUtils.getInt("printSize", PrinterFactory.SIZE_80) == PrinterFactory.SIZE_58) {
            binding.radioGroup2.check(R.id.radioButton3);
        } else {
            binding.radioGroup2.check(R.id.radioButton2);
        }

        if (SpUtils.getInt("printDirection", PrinterFactory.DIRECTION_NORMAL) == PrinterFactory.DIRECTION_ROTATED) {
            binding.radioGroup1.check(R.id.radioButton4);
        } else {
            binding.radioGroup1.check(R.id.radioButton1);
        }

        // With a saved count of 2, the label reads "2份"; with no saved count it shows 1.
        int printCount = SpUtils.getInt("printCount", 1);
        binding.textView1.setText(printCount + "份");

        updateBluetoothStatus();

        // Printing counts as on unless false has been saved.
        binding.centerCheckBox2.setChecked(SpUtils.getBoolean("isOpenPrint", true));

        // Each box starts from its PrintType key and defaults to true when nothing is saved;
        // onCheckedChanged relies on each box's tag naming the same PrintType.
        binding.checkBox11.setChecked(SpUtils.getBoolean(PrintType.TENANT_PHONE.getSpKey(), true));
        binding.checkBox17.setChecked(SpUtils.getBoolean(PrintType.TENANT_TEL.getSpKey(), true));
        binding.checkBox1.setChecked(SpUtils.getBoolean(PrintType.TENANT_ADDRESS.getSpKey(), true));
        binding.checkBox7.setChecked(SpUtils.getBoolean(PrintType.TENANT_PAY_QR_CODE.getSpKey(), true));
        binding.checkBox5.setChecked(SpUtils.getBoolean(PrintType.TENANT_MINI_PROGRAM_QR_CODE.getSpKey(), true));

        binding.checkBox18.setChecked(SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true));
        binding.checkBox12.setChecked(SpUtils.getBoolean(PrintType.SALE_PRICE.getSpKey(), true));
        binding.checkBox6.setChecked(SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true));

        binding.checkBox2.setChecked(SpUtils.getBoolean(PrintType.DOC_ANTI.getSpKey(), true)); // 默认开启
        binding.checkBox13.setChecked(SpUtils.getBoolean(PrintType.DOC_REVISE.getSpKey(), true));
        binding.checkBox14.setChecked(SpUtils.getBoolean(PrintType.SALE.getSpKey(), true));
        binding.checkBox15.setChecked(SpUtils.getBoolean(PrintType.SUPPLY.getSpKey(), true));
        binding.checkBox16.setChecked(SpUtils.getBoolean(PrintType.SZ.getSpKey(), true));
        binding.checkBox4.setChecked(SpUtils.getBoolean(PrintType.JS.getSpKey(), true));
        binding.checkBox3.setChecked(SpUtils.getBoolean(PrintType.SALE_GD.getSpKey(), true));
        binding.checkBox8.setChecked(SpUtils.getBoolean(PrintType.PD.getSpKey(), true));
        binding.checkBox19.setChecked(SpUtils.getBoolean(PrintType.BASKET.getSpKey(), true));

        binding.checkBox9.setChecked(SpUtils.getBoolean(PrintType.SALE_PH_KD.getSpKey(), true));
        binding.checkBox10.setChecked(SpUtils.getBoolean(PrintType.SALE_PH.getSpKey(), true));
    }

    @OnCheckedChanged({R.id.centerCheckBox2, R.id.checkBox11, R.id.checkBox2, R.id.checkBox16, R.id.checkBox4,
            R.id.checkBox15, R.id.checkBox5, R.id.checkBox12, R.id.checkBox7, R.id.checkBox6, R.id.checkBox13,
            R.id.checkBox14, R.id.checkBox17, R.id.checkBox1, R.id.checkBox18, R.id.checkBox8, R.id.checkBox9, R.id.checkBox10,
            R.id.checkBox3, R.id.checkBox19})
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // The overall switch has its own key and no PrintType tag, so it is handled before the tag
        // lookup.
        if (view.getId() == R.id.centerCheckBox2) {
            SpUtils.put("isOpenPrint", checked);
            return;
        }
        // The tag string must equal a PrintType constant name, or valueOf throws
        // IllegalArgumentException; a box with no tag gives the string "null", which also throws.
        PrintType type = PrintType.valueOf(String.valueOf(view.getTag()));
        SpUtils.put(type.getSpKey(), checked);
    }

    /**
     * Parsed from the asset on first use and then reused by both print and preview.
     */
    private Sale printPreview;

    private void loadPrintPreview() {
        if (printPreview == null) {
            String strPrintPreview = AssetReader.readText(activity, "print_preview.json");
            printPreview = JsonUtils.fromJson(strPrintPreview, Sale.class);
        }
    }

    private void updateBluetoothStatus() {
        // The checks run in order: no adapter, adapter disabled, then connection, where connected
        // needs both a saved device and an open socket.
        if (BluetoothPrinter.getAdapter() == null) {
            binding.textView2.setText("当前设备没有蓝牙模块");
            return;
        }

        if (!BluetoothPrinter.getAdapter().isEnabled()) {
            binding.textView2.setText("蓝牙未启用");
            return;
        }

        BluetoothDevice savedDevice = BluetoothPrinter.getSavedDevice();
        if (savedDevice != null && BluetoothPrinter.getSocket() != null) {
            binding.textView2.setText("已连接打印机  " + savedDevice.getName());
        } else {
            binding.textView2.setText("未连接打印机");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        if (event == BusEvent.EVENT_BLUETOOTH_CHANGE) {
            updateBluetoothStatus();
        } else if (event == BusEvent.EVENT_SUNMI_PRINT_CHANGE) {
            // Status 2 checks the box and saves the mode; otherwise the saved mode is removed only
            // if it is MODE_BLUETOOTH, and the box is unchecked, which also runs its listener.
            if (SunmiPrinterManager.status == 2) {
                binding.centerCheckBox1.setChecked(true);
                SpUtils.put("printMode", PrinterFactory.MODE_BLUETOOTH);
            } else {
                if (SpUtils.getInt("printMode", PrinterFactory.MODE_NONE) == PrinterFactory.MODE_BLUETOOTH) {
                    SpUtils.remove("printMode");
                }
                binding.centerCheckBox1.setChecked(false);
            }
        }
    }

    @OnClick({R.id.textView2, R.id.textView1, R.id.textView3, R.id.textView4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView2:
                if (BluetoothPrinter.getAdapter() == null) {
                    binding.textView2.setText("当前设备没有蓝牙模块");
                    return;
                }

                // With Bluetooth off, the user is asked to turn it on and the method returns, so
                // the device dialog opens only on a later tap.
                if (!BluetoothPrinter.getAdapter().isEnabled()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title("系统提示");
                    builder.content("当前应用想要打开蓝牙\n是否允许？");
                    builder.positiveText("允许");
                    builder.onPositive((dialog, which) -> BluetoothPrinter.getAdapter().enable());
                    builder.negativeText("拒绝");
                    builder.build().show();
                    return;
                }

                DialogUtils.showChildDialog(this, SettingPrintDevicesDialogFragment.newInstance());
                break;
            case R.id.textView1:
                new XPopup.Builder(activity)
                        .atView(view)
                        .popupAnimation(PopupAnimation.ScrollAlphaFromTop) // 设置弹窗动画
                        .asCustom(new PrintCountPopup(activity) // 设置自定义弹窗
                                .setClickListener(view1 -> {
                                    // The count is the hint of the tapped view parsed as an int,
                                    // so a hint of "3" saves 3 and shows "3份"; a non-numeric hint
                                    // throws NumberFormatException.
                                    int printCount = Integer.parseInt(((TextView) view1).getHint().toString());
                                    SpUtils.put("printCount", printCount);
                                    binding.textView1.setText(printCount + "份");
                                })
                        ).show();
                break;
            case R.id.textView3:
                loadPrintPreview();
                // Sends the sample sale to the print queue of the printer that
                // PrinterFactory.create returns.
                PrinterFactory.create().queueSaleManual(printPreview);
                break;
            case R.id.textView4:
                loadPrintPreview();
                // Shows the same sample sale in a preview dialog without printing it.
                DialogUtils.showChildDialog(this, PrintPreviewDialogFragment.newInstance(printPreview));
                break;
        }
    }
}
