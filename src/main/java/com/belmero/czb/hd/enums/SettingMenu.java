/*
 * Defines the entries of the settings menu. Each entry pairs a display label with the fragment
 * class shown for it, read back through getMenuName and getClazz.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.setting.fragment.SettingAboutUsFragment;
import com.belmero.czb.hd.setting.fragment.SettingAccountFragment;
import com.belmero.czb.hd.setting.fragment.SettingHelpFragment;
import com.belmero.czb.hd.setting.fragment.SettingPrintFragment;
import com.belmero.czb.hd.setting.fragment.SettingSystemFragment;

import me.yokeyword.fragmentation.SupportFragment;

public enum SettingMenu {
    SETTING_ACCOUNT("账号信息", SettingAccountFragment.class),
    SETTING_SYSTEM("系统设置", SettingSystemFragment.class),
    SETTING_PRINT("打印设置", SettingPrintFragment.class),
    SETTING_HELP("使用帮助", SettingHelpFragment.class),
    /**
     * Built with the one-argument constructor, so its clazz stays null and getClazz returns null
     * for it. Code that opens a fragment from this entry must handle that null.
     */
    SETTING_MINI_PROGRAM("协同设备"),
    SETTING_ABOUT_US("关于我们", SettingAboutUsFragment.class);

    private String menuName;
    private Class<? extends SupportFragment> clazz;

    SettingMenu(String menuName) {
        this.menuName = menuName;
    }

    public Class<? extends SupportFragment> getClazz() {
        return clazz;
    }

    public String getMenuName() {
        return menuName;
    }

    SettingMenu(String menuName, Class<? extends SupportFragment> clazz) {
        this.menuName = menuName;
        this.clazz = clazz;
    }
}
