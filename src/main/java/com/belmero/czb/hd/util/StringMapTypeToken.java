/*
 * Subclasses fastjson's TypeReference so the generic type Map<String, String> is kept at runtime
 * for parsing JSON into a string map.
 */
package com.belmero.czb.hd.util;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

final class StringMapTypeToken extends TypeReference<Map<String, String>> {
}
