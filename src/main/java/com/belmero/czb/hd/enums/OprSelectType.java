/*
 * Nine constants with no fields or methods, compared only by identity or name.
 */
package com.belmero.czb.hd.enums;

public enum OprSelectType {
    INFO_TO_OPR,
    BASKET_TO_SELECT,
    SALE_TO_SELECT,
    SALE_RETURN_TO_SELECT,
    SALE_AGAIN_TO_SELECT,
    SALE_REVISE_TO_SELECT,
    SALE_BD_TO_SELECT,
    SUPPLY_TO_SELECT,
    SUPPLY_RETURN_TO_SELECT
}
