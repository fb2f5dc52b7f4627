/*
 * Kinds of printout, each able to produce a settings key that records whether that kind is
 * printed.
 */
package com.belmero.czb.hd.enums;

public enum PrintType {
    SALE_WEIGHT,
    SALE_PRICE,
    SALE_MONEY,
    DOC_ANTI,
    DOC_REVISE,
    TENANT_PAY_QR_CODE,
    TENANT_MINI_PROGRAM_QR_CODE,
    TENANT_PHONE,
    TENANT_TEL,
    TENANT_ADDRESS,
    SALE,
    SALE_GD,
    SALE_PH_KD,
    SALE_PH,
    SUPPLY,
    JS,
    SZ,
    PD,
    BASKET,
    XSGL,
    ;

    /**
     * Builds the key from the lowercased constant name; for example, SALE_PH_KD gives
     * p_c_is_print_sale_ph_kd, so renaming a constant changes its key.
     */
    public String getSpKey() {
        return "p_c_is_print_" + name().toLowerCase();
    }
}
