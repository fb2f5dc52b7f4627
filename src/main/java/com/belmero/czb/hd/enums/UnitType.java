/*
 * Measurement modes, each with a stored integer and a label.
 */
package com.belmero.czb.hd.enums;

/**
 * 计量方式
 */
public enum UnitType {
    NONE(0, ""),
    WEIGHT(1, "按重量"),
    PACKAGE(2, "按件数");

    private int value;
    private String desc;

    UnitType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * 1 gives WEIGHT and 2 gives PACKAGE. A null value, 0 or any other number gives NONE and its
     * empty label.
     */
    public static UnitType of(Integer value) {
        if (value == null) {
            return NONE;
        }
        switch (value) {
            case 1:
                return WEIGHT;
            case 2:
                return PACKAGE;
            default:
                return NONE;
        }
    }

    public String getDesc() {
        return desc;
    }

    public int getV() {
        return value;
    }
}
