/*
 * Serializable holder for one home-menu entry: which MenuItem it is, whether it is selected, and a
 * count that stays 0 until setCount is called.
 */
package com.belmero.czb.hd.main.bean;

import com.belmero.czb.hd.enums.MenuItem;

import java.io.Serializable;

/**
 * 首页菜单项
 *
 */
public class MainMenuItem implements Serializable {

    // 菜单项枚举
    private MenuItem mainMenuEnum;
    // 菜单项是否选中
    private boolean isSelected;
    // 菜单项显示数量
    private long count;

    public MainMenuItem(MenuItem mainMenuEnum, boolean isSelected) {
        this.mainMenuEnum = mainMenuEnum;
        this.isSelected = isSelected;
    }

    public long getCount() {
        return count;
    }

    public MenuItem getMainMenuEnum() {
        return mainMenuEnum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setMainMenuEnum(MenuItem mainMenuEnum) {
        this.mainMenuEnum = mainMenuEnum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Entries built this way start unselected, the same as passing false to the two-argument
     * constructor.
     */
    public MainMenuItem(MenuItem mainMenuEnum) {
        this.mainMenuEnum = mainMenuEnum;
        this.isSelected = false;
    }
}
