/*
 * Shows employees by name in a popup list and picks each row's text colour from three cases,
 * checked in order. An employee matching selectedId gets the theme colour, rows in an adapter
 * built as highlighted get white, and all others get dark. Each constructor sets only one of
 * selectedId or highlighted, so the other keeps its default of null or false.
 */
package com.belmero.czb.hd.common.adapter;

import com.belmero.czb.hd.R;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.employee.bean.Employee;

import java.util.List;

public class PopupEmployeeAdapter extends ByBaseQuickAdapter<Employee, BaseViewHolder> {

    private boolean highlighted;
    private String selectedId;

    public PopupEmployeeAdapter(BaseActivity baseActivity, @Nullable List<Employee> data, String selectedId) {
        super(baseActivity, R.layout.popup_item_text, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Employee employee) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(employee.getEmployeeName());
        // The emptiness check makes a null or empty selectedId skip the match. An adapter built
        // with the highlighted constructor therefore goes straight to the white-or-dark choice.
        if (!TextUtils.isEmpty(selectedId) && employee.getId().equals(selectedId)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else if (highlighted) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }
    }

    public PopupEmployeeAdapter(BaseActivity baseActivity, @Nullable List<Employee> data, boolean highlighted) {
        super(baseActivity, R.layout.popup_item_text, data);
        this.highlighted = highlighted;
    }
}
