/*
 * Names four sale types; of(int) resolves an ordinal to one and falls back to SALE when none
 * matches.
 */
package com.belmero.czb.hd.enums;

/**
 * @desc   销售类型
 */
public enum  SaleType {

    SALE, SALE_GD, SALE_REVISE, SALE_AGAIN;

    public static SaleType of(int ordinal) {
        for (SaleType item : values()) {
            if (ordinal == item.ordinal()) {
                return item;
            }
        }

        return SALE;
    }
}
