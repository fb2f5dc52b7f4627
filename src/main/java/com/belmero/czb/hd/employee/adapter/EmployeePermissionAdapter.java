/*
 * Renders a list of MultiTypeItem rows in which view type 2 uses item_permission and type 4 uses
 * item_permission_child. For a type 2 row, the item's PermissionData supplies the title,
 * description, checked state and enabled state. Checkbox taps are reported through the item-child
 * click listener.
 */
package com.belmero.czb.hd.employee.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.employee.bean.PermissionData;

import java.util.List;

public class EmployeePermissionAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public EmployeePermissionAdapter(BaseActivity mContext, List<MultiTypeItem> data) {
        super(mContext, data);

        // Each type number must match the type the MultiTypeItem reports, or the adapter has no
        // layout to inflate for it.
        addItemType(2, R.layout.item_permission);
        addItemType(4, R.layout.item_permission_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiTypeItem item) {

        switch (helper.getItemViewType()) {

            case 2:

                // The cast assumes every type 2 item carries a PermissionData; any other data type
                // throws ClassCastException here.
                PermissionData data = (PermissionData) item.getData();
                helper.setText(R.id.title, data.getName());
                helper.setText(R.id.desc, data.getDesc());
                // In this library's setGone the flag means visible, so the description view is
                // hidden when the description is null or empty.
                helper.setGone(R.id.desc, !TextUtils.isEmpty(data.getDesc()));
                helper.setChecked(R.id.checkbox, data.isCheck());
                // A disabled checkbox still shows its checked state, but the user cannot toggle
                // it.
                helper.setEnabled(R.id.checkbox, data.isEnable());
                helper.addOnClickListener(R.id.checkbox);

                break;
        }
    }
}
