/*
 * Thin wrapper over fastjson for turning objects, JSON text and JSONObject trees into one another.
 * Conversions between two object types go through JSON text: the object is written out and then
 * parsed as the target class.
 */
package com.belmero.czb.hd.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

	private static final SerializerFeature[] writeFeatures = { SerializerFeature.WriteDateUseDateFormat };

	static {
		// Sets fastjson's process-wide default date pattern. Because toJson uses
		// WriteDateUseDateFormat, Date fields are written as text in this pattern rather than as
		// milliseconds.
		JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	}

	public static <T> T fromObject(Object obj, Class<T> classOfT) {
		// Fields are matched by name on both sides, so a bean can be converted to another class
		// that has the same property names.
		return JSON.parseObject(toJson(obj), classOfT);
	}

	public static String toJson(Object o) {
		return JSON.toJSONString(o, writeFeatures);
	}

	public static Object parseJson(String jsonString) {
		return JSON.parse(jsonString);
	}

	public static JSONObject parseJsonObject(String jsonString) {
		return JSON.parseObject(jsonString);
	}

	public static JSONObject toJsonObject(Object obj) {
		return JSON.parseObject(toJson(obj));
	}

	public static <T> T fromJson(String jsonString, Class<T> classOfT) {
		return JSON.parseObject(jsonString, classOfT);
	}

	public static <T> T fromJsonObject(JSON json, Class<T> classOfT) {
		return fromJson(json.toJSONString(), classOfT);
	}

	public static <T> List<T> fromJsonArray(String jsonString, Class<T> classOfT) {
		return JSON.parseArray(jsonString, classOfT);
	}

	public static <T> List<T> toJsonList(JSON json, Class<T> classOfT) {
		return fromJsonArray(json.toJSONString(), classOfT);
	}

	public static <T> List<T> toList(Object obj, Class<T> classOfT) {
		return fromJsonArray(toJson(obj), classOfT);
	}

	public static Map<String, String> toMap(JSON json) {
		return parseMap(json.toJSONString());
	}

	public static Map<String, String> parseMap(String jsonString, String... keys) {
		if (keys == null || keys.length == 0) {
			// With no keys given, the whole object is read as a String-to-String map through a
			// type token.
			return JSON.parseObject(jsonString, new StringMapTypeToken());
		}
		Map<String, String> ret = new HashMap<String, String>();
		// The text is parsed again for each key, and a key absent from the JSON maps to null; for
		// example, keys "a" and "b" on {"a":"x"} give a=x and b=null.
		for (String key : keys) {
			ret.put(key, getStringValue(parseJsonObject(jsonString), key));
		}
		return ret;
	}

	public static int getIntValue(JSONObject object, String key) {
		// fastjson returns 0 here for a missing key.
		return object.getIntValue(key);
	}

	public static String getStringValue(JSONObject object, String key) {
		return object.getString(key);
	}

}
