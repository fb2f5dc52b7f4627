/*
 * Lists Bluetooth print devices with a checkbox and device name, and shows a print-type EmptyView
 * when the list has no items.
 */
package com.belmero.czb.hd.setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.setting.bean.PrintDeviceItem;

import java.util.List;

public class SettingPrintDevicesAdapter extends BaseQuickAdapter<PrintDeviceItem, BaseViewHolder> {
    public SettingPrintDevicesAdapter(BaseActivity context, List<PrintDeviceItem> data) {
        super(R.layout.item_setting_print_devices, data);

        // The empty view is set once here, so the adapter shows it whenever its data is empty.
        View emptyView = new EmptyView(context, EmptyView.EmptyViewType.PRINT).getView();
        setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintDeviceItem item) {
        // The checkbox is reset from the item on every bind, so recycled rows do not keep an old
        // check state.
        helper.setChecked(R.id.check_box_device, item.isCheck());
        helper.setText(R.id.tv_device_name, item.getBluetoothDevice().getName());
    }
}
