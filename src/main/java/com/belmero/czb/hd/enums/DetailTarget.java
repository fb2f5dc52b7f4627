/*
 * Maps each kind of jump into a detail page to the activity class that hosts it. It also turns a
 * plain int back into one of these kinds by its ordinal.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetActivity;
import com.belmero.czb.hd.sale.activity.other.SaleDayOptActivity;
import com.belmero.czb.hd.vip.activity.doc.VipHistoryDocActivity;
import com.belmero.czb.hd.vip.activity.opr.VipAllBillSqzdActivity;
import com.belmero.czb.hd.vip.activity.opr.VipTodayBillDetailActivity;
import com.belmero.czb.hd.vip.activity.other.VipDzActivity;
import com.belmero.czb.hd.vip.activity.other.VipShlsActivity;
import com.belmero.czb.hd.vip.activity.other.VipSqzdActivity;
import com.belmero.czb.hd.vip.activity.other.VipZdlsActivity;

/**
 * 跳转到详情页导向
 */
public enum DetailTarget {

    /**
     * Declaration order fixes each ordinal, from 0 here up to 9 for the last constant, and of(int)
     * resolves ints by that order. Reordering or inserting constants therefore changes which
     * activity an existing int selects.
     */
    DOC_TO_DETAIL(MainActivity.class),
    DOC_LIST_TO_DETAIL(SaleDocNetActivity.class),
    SQZD_TO_DETAIL(VipSqzdActivity.class),
    DZ_TO_DETAIL(VipDzActivity.class),
    ZDLS_TO_DETAIL(VipZdlsActivity.class),
    SHLS_TO_DETAIL(VipShlsActivity.class),
    ALL_DZ_TO_DETAIL(VipAllBillSqzdActivity.class),
    TODAY_DZ_TO_DETAIL(VipTodayBillDetailActivity.class),
    HISTORY_TO_DETAIL(VipHistoryDocActivity.class),
    DAY_OPT_TO_DETAIL(SaleDayOptActivity.class);

    private Class clazz;

    DetailTarget(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Scans values() for a matching ordinal. Any int outside 0..9, such as -1 or 10, gets
     * DOC_TO_DETAIL, so callers never receive null.
     */
    public static DetailTarget of(int ordinal) {
        for (DetailTarget dt : values()) {
            if (ordinal == dt.ordinal()) {
                return dt;
            }
        }

        return DOC_TO_DETAIL;
    }

    public Class getClazz() {
        return clazz;
    }
}
