/*
 * Mutable public static flags and URL fragments that any code can overwrite. All start false or
 * empty except unpackSuffix.
 */
package com.belmero.czb.hd.product.constant;

public class AppFlags {
    // 离线模式
    public static boolean offlineMode = false;
    // 调试模式
    public static boolean debugMode = false;

    // 打印模式
    public static boolean printMode = false;



    public static String serverPrefix = "";
    public static String serverSuffix = "";
    public static String urlPrefix = "";


    public static String unpackSuffix = "-unpack";
}
