/*
 * Supplies ObjectBox with the metadata for BasketType: entity id 17, names, the cursor factory,
 * the key getter and nine properties. Ordinals 0 to 8 give each property's position in
 * __ALL_PROPERTIES. Property ids 1 to 9 are what BasketTypeCursor reads as slot ids when it
 * writes. Only the fields listed here are persisted, so BasketType's isSel and delFlag are not
 * stored.
 */
package com.belmero.czb.hd.basket.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class BasketTypeInfo implements EntityInfo<BasketType> {

        public static final Class<BasketType> __ENTITY_CLASS = BasketType.class;
        public static final String __ENTITY_NAME = "BasketType";
        public static final String __DB_NAME = "BasketType";
        public static final int __ENTITY_ID = 17;
        public static final CursorFactory<BasketType> __CURSOR_FACTORY =
                new com.belmero.czb.hd.basket.bean.BasketTypeCursor.Factory();
        static final BasketTypeIdGetter __ID_GETTER = new BasketTypeIdGetter();
        /**
         * Declared before the Property fields because each of them is constructed with __INSTANCE;
         * placed below them it would still be null.
         */
        public static final BasketTypeInfo __INSTANCE = new BasketTypeInfo();

        /**
         * The true flag makes innerId the key property, matching __ID_PROPERTY and the id getter.
         */
        public static final Property<BasketType> innerId = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "innerId", true, "innerId");
        /**
         * Ordinal 1 and property id 2; BasketTypeCursor uses 2 as idIndex.
         */
        public static final Property<BasketType> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
        public static final Property<BasketType> basketTypeName = new Property<>(__INSTANCE, 2, 3, String.class, "basketTypeName");
        public static final Property<BasketType> basketTypeCode = new Property<>(__INSTANCE, 3, 4, String.class, "basketTypeCode");
        public static final Property<BasketType> pinyin = new Property<>(__INSTANCE, 4, 5, String.class, "pinyin");
        public static final Property<BasketType> basketTypeModel = new Property<>(__INSTANCE, 5, 6, String.class, "basketTypeModel");
        public static final Property<BasketType> px = new Property<>(__INSTANCE, 6, 7, Integer.class, "px");
        /**
         * The cursor stores this as milliseconds from Date.getTime().
         */
        public static final Property<BasketType> createdTime = new Property<>(__INSTANCE, 7, 8, Date.class, "createdTime");
        /**
         * The cursor stores this as 1 or 0, and skips it when null.
         */
        public static final Property<BasketType> enableFlag = new Property<>(__INSTANCE, 8, 9, Boolean.class, "enableFlag");

        public static final Property<BasketType>[] __ALL_PROPERTIES;
        public static final Property<BasketType> __ID_PROPERTY;

        /**
         * These getters return literals that mirror the __ constants above; keep both in step when
         * renaming the entity or changing its id 17.
         */
        @Override
        public String getDbName() {
                return "BasketType";
        }

        @Override
        public int getEntityId() {
                return 17;
        }

        @Override
        public String getEntityName() {
                return "BasketType";
        }

        @Override
        public Class<BasketType> getEntityClass() {
                return BasketType.class;
        }

        @Override
        public CursorFactory<BasketType> getCursorFactory() {
                return __CURSOR_FACTORY;
        }

        @Override
        public IdGetter<BasketType> getIdGetter() {
                return __ID_GETTER;
        }

        @Override
        public Property<BasketType>[] getAllProperties() {
                return __ALL_PROPERTIES;
        }

        @Override
        public Property<BasketType> getIdProperty() {
                return __ID_PROPERTY;
        }

        /**
         * Reads innerId, which is 0 for an object not yet put.
         */
        static final class BasketTypeIdGetter implements IdGetter<BasketType> {

                @Override
                public long getId(BasketType entity) {
                        return entity.getInnerId();
                }
        }

        static {
                // Fills the array by ordinal; the length 9 must match the property count.
                Property[] properties = new Property[9];
                properties[0] = innerId;
                properties[1] = id;
                properties[2] = basketTypeName;
                properties[3] = basketTypeCode;
                properties[4] = pinyin;
                properties[5] = basketTypeModel;
                properties[6] = px;
                properties[7] = createdTime;
                properties[8] = enableFlag;

                __ALL_PROPERTIES = properties;
                __ID_PROPERTY = innerId;
        }
}
