/*
 * Describes the SystemParam entity to ObjectBox: its database name, entity id, the cursor factory
 * used to read and write rows, how to get an object's id, and its three properties. Everything is
 * held in static finals built once at class load, and the interface methods simply hand those
 * back, so __INSTANCE is the one shared descriptor. The property constants also serve as query
 * conditions, for example a condition on key.
 */
package com.belmero.czb.hd.common.bean;

public final class SystemParamEntityInfo implements io.objectbox.EntityInfo<SystemParam>{
    
    public static final String __DB_NAME = "SystemParam";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "SystemParam";

    public static final Class<SystemParam> __ENTITY_CLASS = SystemParam.class;

    public static final io.objectbox.internal.CursorFactory<SystemParam> __CURSOR_FACTORY = new SystemParamCursor.SystemParamCursorFactory();

    static final SystemParamIdGetter __ID_GETTER = new SystemParamIdGetter();

    /**
     * Must be initialized before the Property fields below, which take it as their entity; static
     * initializers run top to bottom, so moving this line lower would hand them null.
     */
    public static final SystemParamEntityInfo __INSTANCE = new SystemParamEntityInfo();

    public static final io.objectbox.Property<SystemParam> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<SystemParam> key = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final io.objectbox.Property<SystemParam> value = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "value");

    @SuppressWarnings("unchecked") public static final io.objectbox.Property<SystemParam>[] __ALL_PROPERTIES = new io.objectbox.Property[]{id, key, value};

    public static final io.objectbox.Property<SystemParam> __ID_PROPERTY = id;

    @Override public io.objectbox.Property<SystemParam>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.internal.CursorFactory<SystemParam> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<SystemParam> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public io.objectbox.internal.IdGetter<SystemParam> getIdGetter() {
        return __ID_GETTER;
    }

    public io.objectbox.Property<SystemParam> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class SystemParamIdGetter implements io.objectbox.internal.IdGetter<SystemParam> {
        public long getId(SystemParam object) {
            return object.getId();
        }
    }
}
