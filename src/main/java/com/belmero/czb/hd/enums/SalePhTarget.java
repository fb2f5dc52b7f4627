/*
 * Maps an integer target to the activity class that opens a platter sale detail screen.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.sale.activity.docdetail.SalePhDocActivity;
import com.belmero.czb.hd.sale.activity.docdetail.SalePhMxActivity;

public enum SalePhTarget {
    DOC_TO_DETAIL(SalePhDocActivity.class),
    DOC_NET_TO_DETAIL(SalePhMxActivity.class)
    ;
    private Class clazz;

    SalePhTarget(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Matches on ordinal, so 0 gives DOC_TO_DETAIL, 1 gives DOC_NET_TO_DETAIL, and anything else
     * gives DOC_TO_DETAIL. Reordering the constants changes which class each number opens.
     */
    public static SalePhTarget of(int target) {
        for (SalePhTarget salePhTarget : SalePhTarget.values()) {
            if (target != salePhTarget.ordinal()) {
                continue;
            }
            return salePhTarget;
        }
        return DOC_TO_DETAIL;
    }

    public Class getClazz() {
        return clazz;
    }
}
