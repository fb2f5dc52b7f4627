package com.belmero.czb.hd.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * The search code of a name: the first letter of each Chinese character's pinyin, other letters
 * and digits kept as they are ("张三 A1" gives "zsa1").
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) return "";
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                String latin = transliterator.transliterate(ch).trim();
                if (!latin.isEmpty()) code.append(Character.toLowerCase(latin.charAt(0)));
            } else if (Character.isLetterOrDigit(cp)) {
                code.append(ch);
            }
            i += Character.charCount(cp);
        }
        return code.toString();
    }
}
