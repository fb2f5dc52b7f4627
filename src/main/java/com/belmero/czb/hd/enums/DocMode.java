/*
 * Four document modes; the constants carry no data of their own.
 */
package com.belmero.czb.hd.enums;

public enum DocMode {
    NORMAL,
    CUSTOM,
    ANTI,
    REVISE,
    ;
}
