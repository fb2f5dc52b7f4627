/*
 * Pairs an untyped payload with an int view type so a MultiItemEntity-based list adapter can pick
 * a row layout through getItemType; the type is fixed at construction and callers cast data back
 * themselves.
 */
package com.belmero.czb.hd.sale.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SaleMultiItem implements MultiItemEntity, Serializable {

    public static final int SALE_SZ_TYPE = 1;

    public static final int SALE_BASKET_TYPE = 2;

    private int itemType;

    private Object data;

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

    public SaleMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public SaleMultiItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }
}
