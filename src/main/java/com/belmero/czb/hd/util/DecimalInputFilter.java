package com.belmero.czb.hd.util;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** EditText 小数过滤工具 **/
public final class DecimalInputFilter {

    public static void limitTwoDecimals(Editable s) {
        limitDecimals(s, 2);
    }

    /**
     * 过滤EditText 录入的小数位数
     *
     * @param s        内容
     * @param decimals 小数位数
     */
    public static void limitDecimals(Editable s, int decimals) {

        // The checks below read the text as it was on entry, except the decimal count, which
        // reads it after the earlier edits. For example, with 2 decimals "1.234" loses its last
        // digit and becomes "1.23".
        String str = s.toString();

        // 正整数 正负小数 正负整数 正负任意位小数
        if (!TextUtils.isEmpty(str) && !isValidDecimal(str)) {
            s.replace(0, s.length(), "");
            return;
        }

        // 以小数点开头时 前面补0
        if (str.trim().equals(".") || str.startsWith(".")) {
            s.insert(0, "0");
        }

        // 去掉开头多余的0
        if (str.startsWith("0") && str.trim().length() > 1 && !str.substring(1, 2).equals(".")) {
            // "05" becomes "5", while "0.5" is kept.
            s.delete(0, 1);
        }

        // 录入的为小数
        str = s.toString();
        if (str.indexOf(".") > 0) {

            // 小数的总位数超标
            if (str.length() - str.indexOf(".") - 1 > decimals
                    && Character.isDigit(str.charAt(str.length() - 1))) {
                s.delete(str.length() - 1, str.length());
            }
        }
    }

    /**
     * Here decimals bounds the characters before the point. With 3, typing a fourth one removes
     * the character left of the cursor. This applies only when there is no selection.
     */
    public static void limitEditTextDecimals(EditText editText, int decimals) {

        if (editText == null) return;

        Editable editable = editText.getText();

        if (!TextUtils.isEmpty(editable.toString()) && !isValidDecimal(editable.toString())) {
            editable.replace(0, editable.length(), "");
        }

        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();

        // 整数部分超出限制时 删除光标前刚录入的一位
        if (editable.toString().contains(".")){
            if (editable.toString().indexOf(".") >= decimals + 1){
                if (selectionStart == selectionEnd && selectionStart > 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }
        } else {
            if (editable.length() > decimals){
                if (selectionStart == selectionEnd && selectionStart > 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            }
        }
    }

    // \d 匹配0-9  +匹配多个 [-+]可正负匹配
    public static boolean isValidDecimal(String decimal) {
        // The pattern must match the whole string. Every group is optional, so an empty string
        // matches.
        Pattern p = Pattern.compile("([-+])?(\\d+)?(\\.)?(\\d+)?");
        Matcher m = p.matcher(decimal);
        return m.matches();
    }

}
