/*
 * Tags an arbitrary data object with one of the integer type constants, so a multi-item list
 * adapter can pick a layout per row through getItemType. The type is fixed at construction; data
 * can be replaced later and must be cast by whoever reads it.
 */
package com.belmero.czb.hd.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiTypeItem implements MultiItemEntity , Serializable {
    public static final int DAY_TYPE = 1; // 日期OR 收款记录
    public static final int NORMAL_TYPE = 2;
    public static final int DETAIL_TYPE = 3; //商品明细
    public static final int LINE_TYPE = 4;
    public static final int ADD_TYPE = 5;
    public static final int PAY_TYPE = 6; //微信支付 | 现金支付
    public static final int TOTAL_TYPE = 7;
    public static final int BASKET_TYPE = 8; //采购列表 支持单据的添加按钮
    public static final int SALE_SZ_TYPE = 9; //结算单收入(支出)记录
    public static final int SALE_BASKET_TYPE = 10; //结算单-销售单明细 合计

    private int itemType;

    private Object data;

    /**
     * 构造函数
     *
     * @param itemType 条目类型
     * @param data     条目数据
     */
    public MultiTypeItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 构造函数
     *
     * @param itemType 条目类型
     */
    public MultiTypeItem(int itemType) {
        this.itemType = itemType;
    }
}
