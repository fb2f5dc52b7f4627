/*
 * Null-tolerant string helpers built on TextUtils.isEmpty, which treats null and "" alike, plus
 * trailing trimming and comma joining.
 */
package com.belmero.czb.hd.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class StringUtils {

    public static String nullToEmpty(@Nullable String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static String emptyToNull(@Nullable String string) {
        return TextUtils.isEmpty(string) ? null : string;
    }

    public static String trimTrailing(String param) {
        int length;
        // Counts back over characters with codes up to ' ', which covers spaces, tabs, newlines
        // and other control characters. "ab \n" gives "ab", an all-blank string gives "", and null
        // throws.
        for (length = param.length(); length > 0 && param.charAt(length - 1) <= ' '; length--);
        // Returns the same instance when nothing was trimmed.
        return length < param.length() ? param.substring(0, length) : param;
    }

    public static String choose(String s, String origin, String modify) {
        // s is only tested and never returned: an empty or null s yields origin, and anything else
        // yields modify.
        return TextUtils.isEmpty(s) ? origin : modify;
    }

    public static String defaultIfEmpty(String string, String defString) {
        return TextUtils.isEmpty(string) ? defString : string;
    }

    public static int parseInt(String string, int defInt) {
        // Only empty input falls back to the default; text such as "12a" or " 12" throws
        // NumberFormatException.
        return !TextUtils.isEmpty(string) ? Integer.parseInt(string) : defInt;
    }

    public static double parseDouble(String string, double defDbl) {

        return !TextUtils.isEmpty(string) ? Double.parseDouble(string) : defDbl;
    }

    public static Integer parseInteger(String string, Integer defInteger) {
        return !TextUtils.isEmpty(string) ? Integer.valueOf(string) : defInteger;
    }

    public static Double parseDoubleObject(String string, Double defDouble) {
        return !TextUtils.isEmpty(string) ? Double.valueOf(string) : defDouble;
    }

    public static String join(List<String> strs) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strs.size(); i++) {
            sb.append(strs.get(i));
            // Puts a comma between items but not after the last: [a, b] gives "a,b", an empty list
            // gives "", and null items appear as "null".
            if (i < strs.size() - 1) sb.append(",");
        }

        return sb.toString();
    }

}
