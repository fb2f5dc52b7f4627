/*
 * Lists the four kinds a generated code can be requested for.
 */
package com.belmero.czb.hd.enums;

public enum  GenCodeType {

    VIP_DZ, VIP_DZ_DAY, SUPPLIER_DZ, BATCH_SALES;

}
