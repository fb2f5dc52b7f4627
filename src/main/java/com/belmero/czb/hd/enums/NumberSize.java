/*
 * Two number size choices, small and large, with no attached data.
 */
package com.belmero.czb.hd.enums;

public enum NumberSize {
    NUMBER_SMALL,
    NUMBER_LARGE,
    ;
}
