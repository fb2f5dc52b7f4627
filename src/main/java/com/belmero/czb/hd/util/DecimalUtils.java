package com.belmero.czb.hd.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 十进制数值处理工具类
 * 提供高精度的数值计算、格式化和舍入功能
 * 主要用于解决浮点数精度丢失问题
 */
public final class DecimalUtils {

    // 默认精度（保留2位小数）
    private static final int DEFAULT_SCALE = 2;

    /**
     * 加法运算
     * @param value1 第一个值
     * @param value2 第二个值
     * @return 两数之和
     */
    public static double add2(Double value1, Double value2) {
        value1 = NullableValues.getDoubleOrDefault(value1, 0.0);
        value2 = NullableValues.getDoubleOrDefault(value2, 0.0);
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 格式化求和结果
     * @param values 待求和的值数组
     * @return 格式化后的求和结果字符串
     */
    public static String sumText(Double... values) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#####");
        return decimalFormat.format(sum(values));
    }

    /**
     * 对求和结果保留两位小数
     * @param values 待求和的值数组
     * @return 保留两位小数的求和结果字符串
     */
    public static String sumFixed2String(Double... values) {
        double sum = sum(values);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(sum);
    }

    /**
     * 多个数值相减
     * @param values 第一个为被减数，其余依次为减数
     * @return 减法运算结果
     */
    public static double subtractAll(Double... values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("no value");
        }

        BigDecimal result = new BigDecimal("0");
        for (int i = 0; i < values.length; i++) {
            Double value = NullableValues.getDoubleOrDefault(values[i], 0.0);
            if (i == 0){
                result = new BigDecimal(Double.toString(value));
            } else {
                result = result.subtract(new BigDecimal(Double.toString(value)));
            }
        }
        return result.doubleValue();
    }

    /**
     * 格式化多个数值相减结果
     * @param values 第一个为被减数，其余依次为减数
     * @return 格式化后的减法结果字符串
     */
    public static String subtractAllText(Double... values) {
        double result = subtractAll(values);
        DecimalFormat decimalFormat = new DecimalFormat("#.#####");
        return decimalFormat.format(result);
    }

    /**
     * 计算乘积并格式化结果
     * @param value1 第一个值
     * @param value2 第二个值
     * @return 格式化后的乘积结果字符串
     */
    public static String productText(Double value1, Double value2) {
        return addFormatted(value1, value2, false);
    }

    /**
     * 计算乘积并保留两位小数
     * @param value1 第一个值
     * @param value2 第二个值
     * @return 保留两位小数的乘积结果字符串
     */
    public static String productFixed2String(Double value1, Double value2) {
        double product = multiplyRounded2(value1, value2);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(product);
    }


    /**
     * 减法运算
     * @param value1 被减数
     * @param value2 减数
     * @return 减法运算结果
     */
    public static double subtract2(Double value1, Double value2) {
        value1 = NullableValues.getDoubleOrDefault(value1, 0.0);
        value2 = NullableValues.getDoubleOrDefault(value2, 0.0);
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 计算减法结果并保留两位小数
     * @param value1 被减数
     * @param value2 减数
     * @return 保留两位小数的减法结果字符串
     */
    public static String subtractFixed2String(Double value1, Double value2) {
        double result = subtract2(value1, value2);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(result);
    }

    /**
     * 乘法运算（保留指定精度）
     * @param value1 第一个值
     * @param value2 第二个值
     * @param newScale 结果保留的小数位数
     * @return 乘法运算结果
     * @throws IllegalArgumentException 当newScale为负数时抛出
     */
    public static double multiplyScaled(Double value1, Double value2, int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        value1 = NullableValues.getDoubleOrDefault(value1, 0.0);
        value2 = NullableValues.getDoubleOrDefault(value2, 0.0);
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return round(b1.multiply(b2).doubleValue(), newScale);
    }

    /**
     * 计算除法结果并格式化
     * @param value1 被除数
     * @param value2 除数
     * @return 格式化后的除法结果字符串
     */
    public static String divideText(Double value1, Double value2) {
        double result = divideRounded2(value1, value2);
        DecimalFormat decimalFormat = new DecimalFormat("#.#####");
        return decimalFormat.format(result);
    }

    /**
     * 计算乘积并保留默认精度
     * @param value1 第一个值
     * @param value2 第二个值
     * @return 保留默认精度的乘积结果
     */
    public static double multiplyRounded2(Double value1, Double value2) {
        return multiplyScaled(value1, value2, DEFAULT_SCALE);
    }

    /**
     * 将浮点数四舍五入到两位小数
     * @param value 待转换的值
     * @return 保留两位小数的结果
     */
    public static double roundTwoDecimals(Double value) {
        return round(value, DEFAULT_SCALE);
    }


    /**
     * 多个数值求和
     * @param values 待求和的值数组
     * @return 求和结果
     */
    public static double sum(Double... values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("no value");
        }

        BigDecimal result = new BigDecimal("0");

        for (Double value : values) {
            Double castValue = NullableValues.getDoubleOrDefault(value, 0.0);
            BigDecimal b1 = new BigDecimal(Double.toString(castValue));
            result = result.add(b1);
        }
        return result.doubleValue();
    }

    /**
     * 除法运算（保留默认精度）
     * @param dividend 被除数
     * @param divisor 除数
     * @return 除法运算结果
     */
    public static double divideRounded2(Double dividend, Double divisor) {
        return divideScaled(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * 按指定精度格式化数值
     * @param value 待格式化的值
     * @param newScale 结果保留的小数位数
     * @return 格式化后的字符串
     */
    public static String roundToScale(Double value, int newScale) {
        return formatWithScale(value, false, newScale);
    }

    /**
     * 计算除法结果并保留两位小数
     * @param dividend 被除数
     * @param divisor 除数
     * @return 保留两位小数的除法结果字符串
     */
    public static String divideFixed2String(Double dividend, Double divisor) {
        double result = divideRounded2(dividend, divisor);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(result);
    }

    /**
     * 取绝对值（null按0处理）
     * @param value 待处理的值
     * @return 绝对值
     */
    public static double abs(Double value) {
        value = NullableValues.getDoubleOrDefault(value, 0.0);
        return Math.abs(value);
    }

    /**
     * 按两位精度格式化
     * @param value 待格式化的值
     * @param absolute 是否取绝对值
     * @return 格式化后的字符串
     */
    public static String formatAbs(Double value, boolean absolute) {
        return formatWithScale(value, absolute, 2);
    }

    public static String formatNumber(Double value) {
        return formatAbs(value, false);
    }

    public static String formatPlain(Double value) {
        return formatText(value, false);
    }

    public static String addFormatted(Double value1, Double value2, boolean absolute) {
        return formatText(multiplyRounded2(value1, value2), absolute);
    }

    /**
     * 除法运算（保留指定精度）
     * @param dividend 被除数
     * @param divisor 除数
     * @param newScale 结果保留的小数位数
     * @return 除法运算结果，除数为0时返回0
     */
    public static double divideScaled(Double dividend, Double divisor, int newScale) {
        dividend = NullableValues.getDoubleOrDefault(dividend, 0.0);
        divisor = NullableValues.getDoubleOrDefault(divisor, 0.0);

        if (divisor == 0) {
            return 0;
        }
        
        BigDecimal bigDividend = new BigDecimal(Double.toString(dividend));
        BigDecimal bigDivisor = new BigDecimal(Double.toString(divisor));
        return bigDividend.divide(bigDivisor, newScale, 4).doubleValue();
    }

    public static double round(Double value, int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        value = NullableValues.getDoubleOrDefault(value, 0.0);
        BigDecimal bigValue = new BigDecimal(Double.toString(value));
        return bigValue.setScale(newScale, 4).doubleValue();
    }

    /**
     * 根据精度构建数字格式化模式
     * @param scale 精度
     * @return 格式化模式字符串
     */
    private static String buildPattern(int scale) {
        if (scale <= 0) {
            scale = 2;
        }
        if (scale > 5) {
            scale = 5;
        }

        StringBuilder pattern = new StringBuilder();
        pattern.append("0.");
        for (int i = scale; i > 0; i--) {
            if (i > scale - 2) {
                pattern.append("0");
                continue;
            }
            pattern.append("#");
        }
        return pattern.toString();
    }

    public static String formatWithScale(Double value, boolean absolute, int scale) {
        value = NullableValues.getDoubleOrDefault(value, 0.0);

        if (absolute) {
            value = Math.abs(value);
        }

        double roundedValue = round(value, scale);

        DecimalFormat decimalFormat = new DecimalFormat(buildPattern(scale));
        return decimalFormat.format(roundedValue);
    }

    public static String formatText(Double value, boolean absolute) {
        value = NullableValues.getDoubleOrDefault(value, 0.0);

        if (absolute) {
            value = Math.abs(value);
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.#####");
        return decimalFormat.format(value);
    }

    /** Formatted to the given scale, as formatNumber to two places. */
    public static String formatScaled(Double value, int scale) {
        return formatWithScale(value, false, scale);
    }
}
