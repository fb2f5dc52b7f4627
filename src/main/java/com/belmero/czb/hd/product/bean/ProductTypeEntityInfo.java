/*
 * Describes the ProductType entity to ObjectBox in the same layout used for Product: stored name,
 * entity ID 9, six properties, the key property with its getter, and a cursor factory. The
 * metadata lives in static final fields filled in order during class initialization, and each
 * interface method returns one of them unchanged. Product's productTypeToOne relation uses
 * __INSTANCE here as its target.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.Property;

/**
 * Properties for entity "ProductType".
 */
public final class ProductTypeEntityInfo implements io.objectbox.EntityInfo<ProductType> {

    public static final String __DB_NAME = "ProductType";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ProductType";

    public static final Class<ProductType> __ENTITY_CLASS = ProductType.class;

    public static final io.objectbox.internal.CursorFactory<ProductType> __CURSOR_FACTORY = new ProductTypeCursor.ProductTypeCursorFactory();

    static final ProductTypeIdGetter __ID_GETTER = new ProductTypeIdGetter();

    /**
     * Must stay above the Property fields, because each one receives it as owner while static
     * initialization runs.
     */
    public final static ProductTypeEntityInfo __INSTANCE = new ProductTypeEntityInfo();

    /**
     * Key property: long innerId with ordinal 0 and ID 1, flagged as the ID and given its database
     * name.
     */
    public final static Property<ProductType> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    public final static Property<ProductType> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ProductType> productTypeName = new Property<>(__INSTANCE, 2, 3, String.class, "productTypeName");

    /**
     * This px has ordinal 3 and ID 4 and is separate from Product's own px property, which has
     * ordinal 43 and ID 22.
     */
    public final static Property<ProductType> px = new Property<>(__INSTANCE, 3, 4, Integer.class, "px");

    public final static Property<ProductType> productCount = new Property<>(__INSTANCE, 4, 5, Integer.class, "productCount");

    public final static Property<ProductType> enableProductCount = new Property<>(__INSTANCE, 5, 6, Integer.class, "enableProductCount");

    /**
     * Index i holds the property with ordinal i, covering ordinals 0 to 5; the array is shared and
     * returned as is.
     */
    public final static Property<ProductType>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            productTypeName,
            px,
            productCount,
            enableProductCount
    };

    public final static Property<ProductType> __ID_PROPERTY = innerId;

    @Override
    public Property<ProductType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ProductType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ProductType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ProductType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getInnerId, matching innerId as the key property; a null object throws
     * NullPointerException.
     */
    static final class ProductTypeIdGetter implements io.objectbox.internal.IdGetter<ProductType> {
        @Override
        public long getId(ProductType object) {
            return object.getInnerId();
        }
    }
}
