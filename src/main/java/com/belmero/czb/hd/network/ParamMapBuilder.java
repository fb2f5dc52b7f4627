/*
 * Small helpers that build String maps of request parameters, either from one pair or from
 * parallel key and value arrays.
 */
package com.belmero.czb.hd.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamMapBuilder {
  public static Map<String, String> singleMap(String key, String value) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put(key, value);
    return hashMap;
  }

  public static Map<String, String> zipToMap(String[] keys, String[] values) {
    // Unequal lengths throw IllegalArgumentException. Pairs with a null or empty key or value are
    // skipped, and empty arrays give an empty map.
    if (keys.length == values.length) {
      HashMap<String, String> hashMap = new HashMap<>();
      for (int i = 0, j = keys.length; i < j; i++) {
        if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i]))
          hashMap.put(keys[i], values[i]);
      }
      return hashMap;
    }
    throw new IllegalArgumentException("length error");
  }
}
