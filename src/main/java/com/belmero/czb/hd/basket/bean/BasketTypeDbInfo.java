/*
 * Supplies ObjectBox with the metadata for BasketTypeDb: entity id 19, its names, the cursor
 * factory, the key getter and three properties. Each Property carries an ordinal, which is its
 * position in __ALL_PROPERTIES. It also carries a property id, which BasketTypeDbCursor reads as
 * the slot id when writing. innerId is the key property.
 */
package com.belmero.czb.hd.basket.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BasketTypeDbInfo implements EntityInfo<BasketTypeDb> {

    public static final Class<BasketTypeDb> __ENTITY_CLASS = BasketTypeDb.class;
    public static final String __ENTITY_NAME = "BasketTypeDb";
    public static final String __DB_NAME = "BasketTypeDb";
    public static final int __ENTITY_ID = 19;
    public static final CursorFactory<BasketTypeDb> __CURSOR_FACTORY = new com.belmero.czb.hd.basket.bean.BasketTypeDbCursor.Factory();
    static final BasketTypeDbIdGetter __ID_GETTER = new BasketTypeDbIdGetter();
    /**
     * Must stay above the Property fields, which are built with __INSTANCE during static
     * initialization and would otherwise receive null.
     */
    public static final BasketTypeDbInfo __INSTANCE = new BasketTypeDbInfo();

    public static final Property<BasketTypeDb> innerId = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "innerId", true, "innerId");
    /**
     * Declared before id but has ordinal 2 and property id 7; the static block places it by
     * ordinal.
     */
    public static final Property<BasketTypeDb> basketUnitPrice = new Property<>(__INSTANCE, 2, 7, Double.class, "basketUnitPrice");

    public static final Property<BasketTypeDb> id = new Property<>(com.belmero.czb.hd.basket.bean.BasketTypeDbInfo.__INSTANCE, 1, 2, String.class, "id");

    public static final Property<BasketTypeDb>[] __ALL_PROPERTIES;
    public static final Property<BasketTypeDb> __ID_PROPERTY = innerId;

    /**
     * Returns the same literal as __DB_NAME, so changing one means changing the other; the same
     * holds for getEntityId and 19.
     */
    public final String getDbName() {
        return "BasketTypeDb";
    }

    public final int getEntityId() {
        return 19;
    }

    public final String getEntityName() {
        return "BasketTypeDb";
    }

    public final Class<BasketTypeDb> getEntityClass() {
        return BasketTypeDb.class;
    }

    public final CursorFactory<BasketTypeDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final IdGetter<BasketTypeDb> getIdGetter() {
        return __ID_GETTER;
    }

    public final Property<BasketTypeDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public final Property<BasketTypeDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class BasketTypeDbIdGetter implements IdGetter<BasketTypeDb> {

        public long getId(BasketTypeDb entity) {
            return entity.getInnerId();
        }
    }

    static {
        // Array positions follow the ordinals 0, 1 and 2, not the declaration order.
        Property[] properties = new Property[3];
        properties[0] = innerId;
        properties[1] = id;
        properties[2] = basketUnitPrice;

        __ALL_PROPERTIES = properties;
    }
}
