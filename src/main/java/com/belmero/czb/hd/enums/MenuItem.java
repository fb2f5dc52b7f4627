/*
 * Defines the entries of a bottom menu. Each entry pairs a display label, an icon resource id and
 * the SupportFragment subclass the entry stands for. Callers read these three values through the
 * getters; nothing here creates or shows a fragment.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.main.fragment.DgDocFragment;
import com.belmero.czb.hd.main.fragment.MoreFragment;
import com.belmero.czb.hd.main.fragment.OrderFragment;
import com.belmero.czb.hd.main.fragment.SaleDocFragment;
import com.belmero.czb.hd.main.fragment.SaleFragment;
import com.belmero.czb.hd.main.fragment.SalePhKdDocFragment;
import com.belmero.czb.hd.main.fragment.SupplyFragment;
import com.belmero.czb.hd.main.fragment.SzFragment;
import com.belmero.czb.hd.main.fragment.VipFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * values() and ordinal() follow the declaration order below, from SALE to MORE, so reordering or
 * inserting constants changes both.
 */
public enum MenuItem {
    SALE("收银", R.mipmap.lcyg_bottom_shouyin, SaleFragment.class),
    SALE_DOC("销售单据", R.mipmap.lcyg_bottom_xsdj, SaleDocFragment.class),
    VIP("客户", R.mipmap.lcyg_bottom_kehu, VipFragment.class),
    SZ("支出收入", R.mipmap.lcyg_bottom_zcsr, SzFragment.class),
    SUPPLY("进货", R.mipmap.lcyg_bottom_jinhuo, SupplyFragment.class),
    ORDER("在线订单", R.mipmap.lcyg_bottom_zxdd, OrderFragment.class),
    PH("等待配货", R.mipmap.lcyg_bottom_dengdaipeihuo, SalePhKdDocFragment.class),
    DG("导购单据", R.mipmap.lcyg_bottom_lydj, DgDocFragment.class),
    MORE("更多", R.mipmap.lcyg_bottom_gengduo, MoreFragment.class),
    ;
    private String menuName;
    /**
     * Holds a resource id from the generated R class, fixed at build time; it is not a count or an
     * index.
     */
    private int iconRes;
    /**
     * Must be SupportFragment or a subclass; the bounded wildcard enforces this at compile time, so a
     * mismatched class will not build.
     */
    private Class<? extends SupportFragment> clazz;

    MenuItem(String menuName, int iconRes, Class<? extends SupportFragment> clazz) {
        this.menuName = menuName;
        this.iconRes = iconRes;
        this.clazz = clazz;
    }

    /**
     * Returns the class object, not an instance, so whoever uses the entry has to create the
     * fragment itself.
     */
    public Class<? extends SupportFragment> getClazz() {
        return clazz;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMenuName() {
        return menuName;
    }
}
