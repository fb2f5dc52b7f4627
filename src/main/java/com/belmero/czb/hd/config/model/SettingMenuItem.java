package com.belmero.czb.hd.config.model;

import com.belmero.czb.hd.enums.SettingMenu;

/**
 * One row of the settings menu: the menu entry and whether it is the selected row.
 */
public class SettingMenuItem {

    private SettingMenu settingMenuEnum;
    private boolean selected;

    public SettingMenuItem(SettingMenu settingMenuEnum) {
        this(settingMenuEnum, false);
    }

    public SettingMenuItem(SettingMenu settingMenuEnum, boolean selected) {
        this.settingMenuEnum = settingMenuEnum;
        this.selected = selected;
    }

    public SettingMenu getSettingMenuEnum() {
        return settingMenuEnum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
