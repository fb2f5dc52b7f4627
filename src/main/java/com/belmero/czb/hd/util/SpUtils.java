/*
 * Wraps one private SharedPreferences file, reached through the App instance, as a typed key-value
 * store. put picks the editor method by the value's runtime type and stores anything else as its
 * string form. The getters read the raw stored object and convert across types, so a number can be
 * read as a string and a numeric string as an int.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmero.czb.hd.core.application.App;

/**
 * The app's settings store (one SharedPreferences file). Values keep their type when put; each
 * getter also reads a value that was stored under another type (a number saved as a string, ...).
 */
public class SpUtils {
    private static final String FILE_NAME = "lcyg_config";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static Object raw(String key) {
        return prefs().getAll().get(key);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value removes the key, so a later getter returns its default.
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        Object value = raw(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static int getInt(String key, int defValue) {
        Object value = raw(key);
        // A stored long or float is narrowed by intValue, e.g. 4.9f becomes 4.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                // A string such as "42" parses to 42, while "4.5" or "abc" throws and the default
                // is returned.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = raw(key);
        if (value instanceof Boolean) return (Boolean) value;
        // parseBoolean gives true only for "true" in any letter case; any other string gives
        // false, not the default.
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return defValue;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
