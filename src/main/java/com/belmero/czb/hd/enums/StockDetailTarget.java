/*
 * Maps an integer target to the activity class that shows the matching supplier or supply detail
 * screen. A caller passes a constant's ordinal, resolves it with of, and then launches the class
 * from getClazz.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.supplier.activity.doc.SupplierHistoryDocActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierDzActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierShlsActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierSqzdActivity;
import com.belmero.czb.hd.supplier.activity.other.SupplierZdlsActivity;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetActivity;
import com.belmero.czb.hd.supply.activity.other.SupplyProductDocNetActivity;

public enum StockDetailTarget {
    DOC_TO_DETAIL(SupplyDocNetActivity.class),
    PRODUCT_TO_DETAIL(SupplyProductDocNetActivity.class),
    HISTORY_TO_DETAIL(SupplierHistoryDocActivity.class),
    DZ_TO_DETAIL(SupplierDzActivity.class),
    SQZD_TO_DETAIL(SupplierSqzdActivity.class),
    ZDLS_TO_DETAIL(SupplierZdlsActivity.class),
    SHLS_TO_DETAIL(SupplierShlsActivity.class)
    ;
    private Class clazz;

    StockDetailTarget(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * The lookup is by declaration position, so ordinals 0 to 6 follow the list above. For
     * example, of(3) gives DZ_TO_DETAIL and therefore SupplierDzActivity, while a negative number
     * or 7 and above falls back to DOC_TO_DETAIL. Inserting a constant mid-list shifts the meaning
     * of every later number.
     */
    public static StockDetailTarget of(int target) {
        for (StockDetailTarget stockDetailTarget : StockDetailTarget.values()) {
            if (target != stockDetailTarget.ordinal()) {
                continue;
            }
            return stockDetailTarget;
        }
        return DOC_TO_DETAIL;
    }

    /**
     * Returns a raw Class, so callers get no compile-time check of the activity type.
     */
    public Class getClazz() {
        return clazz;
    }
}
