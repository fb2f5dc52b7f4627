package com.belmero.czb.hd.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of typed values: names and plain text (Chinese, letters, digits and common marks, no
 * special characters), mobile phone numbers, QQ numbers and e-mail addresses.
 */
public class InputValidator {
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_\\-()（）·. ]+$");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,11}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private static boolean matches(Pattern pattern, String text) {
        return !TextUtils.isEmpty(text) && pattern.matcher(text).matches();
    }

    /** No special characters; an empty text has none (callers that need a name check for empty first). */
    public static boolean isValidName(String text) {
        return TextUtils.isEmpty(text) || matches(NAME, text);
    }

    public static boolean isValidPhone(String text) {
        return matches(MOBILE, text);
    }

    public static boolean isValidQq(String text) {
        return matches(QQ, text);
    }

    public static boolean isEmail(String text) {
        return matches(EMAIL, text);
    }
}
