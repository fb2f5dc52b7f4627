/*
 * Product unit kinds keyed by stored codes 21 and 22, which differ from UnitType's 1 and 2.
 */
package com.belmero.czb.hd.enums;

public enum ProductUnitType {
    NONE(0),
    PACKAGE(22),
    WEIGHT(21);

    private int value;

    ProductUnitType(int value) {
        this.value = value;
    }

    /**
     * 21 gives WEIGHT and 22 gives PACKAGE. A null value or any other value gives NONE.
     */
    public static ProductUnitType of(Integer value) {
        if (value == null) {
            return NONE;
        }
        switch (value) {
            case 21:
                return WEIGHT;
            case 22:
                return PACKAGE;
            default:
                return NONE;
        }
    }

    public int getV() {
        return value;
    }
}
