/*
 * Describes the stored SzType entity to ObjectBox: its entity name and id, its ten properties, the
 * cursor factory that reads and writes rows, and how to read an object's id. The store and queries
 * use the static Property fields and __INSTANCE, and each Property points back to __INSTANCE. Java
 * runs static initializers in the order they are written, so __INSTANCE must come before the
 * Property fields, and the Property fields before __ALL_PROPERTIES. If that order changes, those
 * fields would see null.
 */
package com.belmero.czb.hd.sz.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class SzTypeInfo implements EntityInfo<SzType> {

    public static final String __DB_NAME = "SzType";
    /**
     * Model id of the entity; VipSzTypeInfo uses this entity as its relation target.
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "SzType";
    public static final Class<SzType> __ENTITY_CLASS = SzType.class;
    public static final CursorFactory<SzType> __CURSOR_FACTORY = new SzTypeCursor.SzTypeCursorFactory();
    static final SzTypeIdGetter __ID_GETTER = new SzTypeIdGetter();
    public final static SzTypeInfo __INSTANCE = new SzTypeInfo();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is its model
     * id; true marks innerId as the id property.
     */
    public static final Property<SzType> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    public static final Property<SzType> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<SzType> szTypeCode = new Property<>(__INSTANCE, 2, 3, String.class, "szTypeCode");

    public static final Property<SzType> szTypeName = new Property<>(__INSTANCE, 3, 4, String.class, "szTypeName");

    public static final Property<SzType> documentType = new Property<>(__INSTANCE, 4, 5, String.class, "documentType");

    public static final Property<SzType> enableFlag = new Property<>(__INSTANCE, 5, 6, Boolean.class, "enableFlag");

    /**
     * Position and model id differ from here on: defaultFlag is at position 6 but has id 9, and
     * createdTime is at position 8 with id 7.
     */
    public static final Property<SzType> defaultFlag = new Property<>(__INSTANCE, 6, 9, Boolean.class, "defaultFlag");

    public static final Property<SzType> defaultMoney = new Property<>(__INSTANCE, 7, 10, Double.class, "defaultMoney");

    public static final Property<SzType> createdTime = new Property<>(__INSTANCE, 8, 7, Date.class, "createdTime");

    public static final Property<SzType> createdTimestamp = new Property<>(__INSTANCE, 9, 8, Long.class, "createdTimestamp");

    /**
     * Array order must match the first constructor number of each property: innerId at 0 through
     * createdTimestamp at 9.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SzType>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            szTypeCode,
            szTypeName,
            documentType,
            enableFlag,
            defaultFlag,
            defaultMoney,
            createdTime,
            createdTimestamp
    };

    public static final Property<SzType> __ID_PROPERTY = innerId;

    @Override
    public Property<SzType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SzType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SzType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SzType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SzType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * ObjectBox reads an object's id through this; it returns innerId, the same field as
     * __ID_PROPERTY.
     */
    static final class SzTypeIdGetter implements IdGetter<SzType> {
        @Override
        public long getId(SzType entity) {
            return entity.getInnerId();
        }
    }
}
