package com.belmero.czb.hd.util;

/**
 * A weight as shown, with the unit the shop uses (斤 or 公斤).
 */
public class WeightUtils {

    public static String formatWeight(Double weight) {
        return DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
    }
}
