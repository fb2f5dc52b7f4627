/*
 * Describes the stored VipSzType entity to ObjectBox: its name and id, four properties, its cursor
 * factory and id getter. It also declares a to-one relation from VipSzType to SzType. The relation
 * stores the target's id in szTypeToOneId and reaches the ToOne object through
 * VipSzTypeToOneGetter. As in SzTypeInfo, __INSTANCE must be set before the Property fields and
 * the relation that take it.
 */
package com.belmero.czb.hd.sz.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class VipSzTypeInfo implements EntityInfo<VipSzType> {

    public static final String __DB_NAME = "VipSzType";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "VipSzType";
    public static final Class<VipSzType> __ENTITY_CLASS = VipSzType.class;
    public static final CursorFactory<VipSzType> __CURSOR_FACTORY = new VipSzTypeCursor.VipSzTypeCursorFactory();
    static final VipSzTypeIdGetter __ID_GETTER = new VipSzTypeIdGetter();
    public final static VipSzTypeInfo __INSTANCE = new VipSzTypeInfo();

    public static final Property<VipSzType> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    /**
     * Plain string column, kept separately from the relation id in szTypeToOneId.
     */
    public static final Property<VipSzType> szTypeId = new Property<>(__INSTANCE, 1, 2, String.class, "szTypeId");

    public static final Property<VipSzType> szMoney = new Property<>(__INSTANCE, 2, 3, Double.class, "szMoney");

    /**
     * Holds the id of the related SzType row for the relation declared below.
     */
    public static final Property<VipSzType> szTypeToOneId = new Property<>(__INSTANCE, 3, 4, long.class, "szTypeToOneId", true);

    @SuppressWarnings("unchecked")
    public static final Property<VipSzType>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            szTypeId,
            szMoney,
            szTypeToOneId
    };

    public static final Property<VipSzType> __ID_PROPERTY = innerId;

    /**
     * Links this entity to SzTypeInfo.__INSTANCE. The relation uses szTypeToOneId as the stored
     * key and VipSzTypeToOneGetter to read an object's szTypeToOne field.
     */
    public static final RelationInfo<VipSzType, SzType> szTypeToOne =
            new RelationInfo<>(__INSTANCE, SzTypeInfo.__INSTANCE,
            szTypeToOneId, new VipSzTypeToOneGetter());

    @Override
    public Property<VipSzType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VipSzType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<VipSzType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<VipSzType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VipSzType> getEntityClass() {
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
     * Returns innerId, the same field as __ID_PROPERTY.
     */
    static final class VipSzTypeIdGetter implements IdGetter<VipSzType> {
        @Override
        public long getId(VipSzType entity) {
            return entity.getInnerId();
        }
    }
}
