/*
 * Draws the settings menu list. Each row shows its menu enum's name, and the row marked selected
 * gets a blue background with white text while other rows get white with black text.
 */
package com.belmero.czb.hd.setting.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.SettingMenu;
import com.belmero.czb.hd.config.model.SettingMenuItem;

import java.util.List;

public class SettingMenuAdapter extends BaseQuickAdapter<SettingMenuItem, BaseViewHolder> {
    public SettingMenuAdapter(@Nullable List<SettingMenuItem> data) {
        super(R.layout.item_setting_menu, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, SettingMenuItem item) {
        SettingMenu settingMenuEnum = item.getSettingMenuEnum();
        TextView textView = helper.getView(R.id.tv_setting_menu_name);
        textView.setText(settingMenuEnum.getMenuName());
        // Both branches set background and text colour, because recycled row views would otherwise
        // keep the colours of the row they showed before.
        if (item.isSelected()) {
            helper.itemView.setBackgroundColor(Color.parseColor("#51B8E5"));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
