/*
 * Three build kinds with no attached data.
 */
package com.belmero.czb.hd.enums;

public enum BuildType {
    DEBUG,
    PRE,
    RELEASE
}
