package com.belmero.czb.hd.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Merges one object into another: every field of the source (its class and superclasses) that is
 * set (not null; for numbers and flags not 0/false) is written to the field of the same name and a
 * compatible type in the target. Static and final fields and ObjectBox relations are left alone.
 * The target is returned.
 */
public class ProductCopier {

    public static <T> T copy(T target, Object source) {
        if (target == null || source == null) return target;
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field from : c.getDeclaredFields()) {
                int mod = from.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                if (from.getType().getName().startsWith("io.objectbox.relation.")) continue;
                Field to = findField(target.getClass(), from.getName());
                if (to == null || Modifier.isStatic(to.getModifiers()) || Modifier.isFinal(to.getModifiers())) continue;
                try {
                    from.setAccessible(true);
                    Object value = from.get(source);
                    if (value == null || isUnset(from.getType(), value)) continue;
                    if (!box(to.getType()).isInstance(value)) continue;
                    to.setAccessible(true);
                    to.set(target, value);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return target;
    }

    /** The value of the named field, searched in the class and its superclasses; null when absent. */
    public static Object getFieldValue(Object object, String name) {
        if (object == null) return null;
        Field field = findField(object.getClass(), name);
        if (field == null) return null;
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static boolean isUnset(Class<?> type, Object value) {
        if (!type.isPrimitive()) return false;
        if (value instanceof Boolean) return !((Boolean) value);
        if (value instanceof Character) return (Character) value == 0;
        return ((Number) value).doubleValue() == 0;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
