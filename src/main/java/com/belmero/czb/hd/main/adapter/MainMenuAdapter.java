/*
 * Binds each MainMenuItem into an item_main_menu row. The item's MenuItem enum supplies the icon
 * and label, the selected flag picks highlight or neutral colours, and the count drives a separate
 * count view.
 */
package com.belmero.czb.hd.main.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.MenuItem;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.main.bean.MainMenuItem;

import java.util.List;

public class MainMenuAdapter extends BaseQuickAdapter<MainMenuItem, BaseViewHolder> {

    public MainMenuAdapter(@Nullable List<MainMenuItem> data) {
        super(R.layout.item_main_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenuItem item) {
        MenuItem menu = item.getMainMenuEnum();
        ImageView icon = helper.getView(R.id.icon);
        icon.setImageResource(menu.getIconRes());

        TextView name = helper.getView(R.id.name);
        name.setText(menu.getMenuName());

        // Rows are recycled, so both branches set the background, icon tint and text colour;
        // dropping one would leave the previous row's colours behind.
        if (item.isSelected()) {
            helper.itemView.setBackgroundColor(Color.parseColor("#51B8E5"));
            icon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            name.setTextColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#333333")));
            name.setTextColor(Color.parseColor("#333333"));
        }

        // In this BaseViewHolder, setGone takes a visibility flag, so the count view shows only
        // for a positive count: 3 shows it and 0 hides it. Its text is still set on every bind.
        helper.setGone(R.id.count, item.getCount() > 0);
        helper.setText(R.id.count, NullableValues.longToStringOrEmpty(item.getCount()));
    }
}
