package com.belmero.czb.hd.util;

import java.util.Date;

/**
 * 此类主要存放各种判空取值的方法
 */
public class NullableValues {

    /**
     * 如果传入值为空，则返回默认值
     */
    public static int getIntOrDefault(Integer value, int defaultValue) {
        // The value is unboxed only when it is non-null, so a null never throws here.
        return value == null ? defaultValue : value;
    }

    /**
     * 如果传入值为空，则返回默认值
     */
    public static long getLongOrDefault(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * 获取传入值如果为空返回0，不为空返回自身
     *
     * @param value: 要取值的对象
     */
    public static int intValueOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * 获取传入值如果为空返回0，不为空返回自身
     *
     * @param value: 要取值的对象
     */
    public static long longValueOrZero(Long value) {
        return value == null ? 0L : value;
    }

    /**
     * 获取传入值如果为空返回0，不为空返回自身
     *
     * @param value: 要取值的对象
     */
    public static double doubleValueOrZero(Double value) {
        // The literal 0 widens to 0.0.
        return value == null ? 0 : value;
    }

    /**
     * Integer -> String
     * 值为0则返回空字符串，非0则返回字符串
     * @param integer: Integer值 @Nullable
     */
    public static String intToStringOrEmpty(Integer integer) {
        // A null becomes 0 first, so toString() is reached only for a non-null value. Both null
        // and 0 give "".
        return getIntOrDefault(integer, 0) == 0 ? "" : integer.toString();
    }

    /**
     * Long -> String
     * 值为0则返回空字符串，非0则返回字符串
     * @param loong: Long值 可空
     */
    public static String longToStringOrEmpty(Long loong) {
        // Both null and 0 give "", and toString() is reached only for a non-null value.
        return getLongOrDefault(loong, 0L) == 0 ? "" : loong.toString();
    }

    public static double getDoubleOrDefault(Double d, double defaultValue) {
        return d != null ? d : defaultValue;
    }

    /**
     * Double -> String
     * 值为0则返回空字符串，非0则返回格式化后的字符串
     * @param dubble: Double值 可空
     */
    public static String doubleToStringOrEmpty(Double dubble) {
        // Null, 0.0 and -0.0 all compare equal to 0 here, so all three give "".
        return getDoubleOrDefault(dubble, 0) == 0 ? "" : DecimalUtils.formatNumber(dubble);
    }

    /**
     * Double -> String
     * 值为0则返回空字符串，非0则返回格式化后的字符串
     * @param d: Double值 可空
     */
    public static String doubleToPlainStringOrEmpty(Double d) {
        return getDoubleOrDefault(d, 0) == 0 ? "" : DecimalUtils.formatPlain(d);
    }

    /**
     * 如果第一个对象不为空则返回它，否则返回默认值
     * @param vipparam      待判空对象 @Nullable
     * @param value         默认值
     */
    public static Object firstNonNull(Object vipparam, Object value) {
        // The result is typed Object, so callers must cast it.
        return vipparam != null ? vipparam : value;
    }

    /**
     * Double -> String
     * 值为空则返回null，否则返回格式化后的字符串
     * @param doooble: Double值 可空
     */
    public static String doubleToStringOrNull(Double doooble) {
        return doooble == null ? null : DecimalUtils.formatNumber(doooble);
    }

    /**
     * 判空赋值
     *
     * 如果待判断变量值不为空则返回指定值，否则返回空
     *
     * @param d      待判断变量值 @Nullable
     * @param value  待判断变量值不为空时的返回值
     */
    public static String stringIfPresentOrNull(Double d, String value) {
        // Only the nullness of d matters. Its numeric value is ignored, and value is returned as
        // given, even if it is null.
        return d == null ? null : value;
    }

    /**
     * Double -> String
     * 值为0则返回空字符串，非0则返回格式化后的字符串
     * @param doble: Double值
     * @param flag  格式化标志
     */
    public static String doubleToStringWithFlag(Double doble, boolean flag) {
        // Null and zero give "" before flag is ever passed on.
        return getDoubleOrDefault(doble, 0) == 0 ? "" : DecimalUtils.formatText(doble, flag);
    }

    /**
     * Integer -> String
     * 值为空则返回null，否则返回字符串
     * @param integer: Integer值 @Nullable
     */
    public static String intToStringOrNull(Integer integer) {
        return integer == null ? null : integer.toString();
    }

    public static boolean getBooleanOrDefault(Boolean b, boolean defaultValue) {
        return b != null ? b : defaultValue;
    }

    /**
     * Long -> String
     * 值为空则返回null，否则返回字符串
     * @param loong: Long值 可空
     */
    public static String longToStringOrNull(Long loong) {
        return loong == null ? null : loong.toString();
    }

    /**
     * Date -> String
     * @param date: 日期 @Nullable
     */
    public static String dateToStringOrNull(Date date) {
        return date == null ? null : DateUtils.formatDate(date);
    }

}
