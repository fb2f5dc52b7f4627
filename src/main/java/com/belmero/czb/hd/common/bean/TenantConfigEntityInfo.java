/*
 * Registers the TenantConfig entity with ObjectBox: its database and entity names, entity id,
 * cursor factory, id getter and the id, key and val properties. All of it is static and final,
 * created once when the class loads, and each EntityInfo method just returns the matching
 * constant.
 */
package com.belmero.czb.hd.common.bean;

public final class TenantConfigEntityInfo implements io.objectbox.EntityInfo<TenantConfig>{
    
    public static final String __DB_NAME = "TenantConfig";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "TenantConfig";

    public static final Class<TenantConfig> __ENTITY_CLASS = TenantConfig.class;

    public static final io.objectbox.internal.CursorFactory<TenantConfig> __CURSOR_FACTORY = new TenantConfigCursor.TenantConfigCursorFactory();

    static final TenantConfigIdGetter __ID_GETTER = new TenantConfigIdGetter();

    public static final TenantConfigEntityInfo __INSTANCE = new TenantConfigEntityInfo();

    /**
     * ObjectBox's Property arguments are entity, ordinal, property id, Java type and name, plus,
     * for id, the id flag and database name; ordinals 0 to 2 line up with the positions in
     * __ALL_PROPERTIES below.
     */
    public static final io.objectbox.Property<TenantConfig> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<TenantConfig> key = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final io.objectbox.Property<TenantConfig> val = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "val");

    @SuppressWarnings("unchecked") public static final io.objectbox.Property<TenantConfig>[] __ALL_PROPERTIES = new io.objectbox.Property[]{id, key, val};

    public static final io.objectbox.Property<TenantConfig> __ID_PROPERTY = id;

    @Override public io.objectbox.Property<TenantConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.internal.CursorFactory<TenantConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<TenantConfig> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    public io.objectbox.internal.IdGetter<TenantConfig> getIdGetter() {
        return __ID_GETTER;
    }

    public io.objectbox.Property<TenantConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the id through TenantConfig.getId; passing null throws NullPointerException.
     */
    static final class TenantConfigIdGetter implements io.objectbox.internal.IdGetter<TenantConfig> {
        public long getId(TenantConfig object) {
            return object.getId();
        }
    }
}
