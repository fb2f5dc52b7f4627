/*
 * Both the closed spinner and its dropdown rows are built by bindRow from the same list, using the
 * platform's two stock spinner layouts and reusing a recycled view when one is passed.
 */
package com.belmero.czb.hd.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.core.base.BaseActivity;

import java.util.List;

/**
 * 所属行业下拉框适配器 (SettingIndustryDialogFragment). One row per dictionary item, in the list's
 * order, showing its name: the dialog reads the selected position back as an index into the list.
 */
public class IndustrySpinnerAdapter extends BaseAdapter {

    /**
     * Kept as given; getCount, getItem and bindRow all index this same list.
     */
    private List<DictItem> dictList;
    private BaseActivity activity;

    public IndustrySpinnerAdapter(BaseActivity activity, List<DictItem> dictList) {
        this.activity = activity;
        this.dictList = dictList;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty spinner, so no row is ever asked for.
        return dictList == null ? 0 : dictList.size();
    }

    @Override
    public Object getItem(int position) {
        return dictList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, for example 2 for the third item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // Inflate only when there is no recycled view; both stock layouts hold the
            // android.R.id.text1 view looked up below.
            convertView = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        }
        DictItem item = (DictItem) getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getDictName());
        return convertView;
    }
}
