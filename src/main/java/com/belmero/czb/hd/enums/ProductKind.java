/*
 * Ways a product is measured, each with an integer code that of maps back from.
 */
package com.belmero.czb.hd.enums;

/**
 * 计量方式
 */
public enum ProductKind {

    NONE(0),
    WEIGHT(1),
    PACKAGE(2),
    ;

    ProductKind(int code) {
        this.code = code;
    }

    private int code;

    /**
     * Maps a nullable code to a kind: null and every value other than 1 or 2 fall back to NONE, so
     * of(7) gives NONE and of(2) gives PACKAGE.
     */
    public static ProductKind of(Integer value) {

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

    public int getV() {
        return code;
    }
}
