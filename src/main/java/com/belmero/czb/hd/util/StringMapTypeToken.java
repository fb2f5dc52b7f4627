package com.belmero.czb.hd.util;

import b.a.a.i;

import java.util.Map;

/**
 * A final, empty subclass that fixes the type argument to Map<String, String>.
 */
final class StringMapTypeToken extends i<Map<String, String>> {
}
