/*
 * Describes the ProductPackage entity to ObjectBox in the same layout used for Product: stored
 * name, entity ID 8, three properties, the key property with its getter, and a cursor factory. All
 * values are static final fields set during class initialization, and the interface methods simply
 * return them. Product's productPackageToOne relation uses __INSTANCE here as its target.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.Property;

/**
 * Properties for entity "ProductPackage".
 */
public final class ProductPackageEntityInfo implements io.objectbox.EntityInfo<ProductPackage> {

    public static final String __DB_NAME = "ProductPackage";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "ProductPackage";

    public static final Class<ProductPackage> __ENTITY_CLASS = ProductPackage.class;

    public static final io.objectbox.internal.CursorFactory<ProductPackage> __CURSOR_FACTORY = new ProductPackageCursor.ProductPackageCursorFactory();

    static final ProductPackageIdGetter __ID_GETTER = new ProductPackageIdGetter();

    /**
     * Must stay above the Property fields, which take it as their owner during static
     * initialization.
     */
    public final static ProductPackageEntityInfo __INSTANCE = new ProductPackageEntityInfo();

    /**
     * Key property: long innerId with ordinal 0 and ID 1, flagged as the ID and given its database
     * name.
     */
    public final static Property<ProductPackage> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    public final static Property<ProductPackage> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ProductPackage> productPackageName = new Property<>(__INSTANCE, 2, 3, String.class, "productPackageName");

    /**
     * Entries stay in ordinal order 0, 1, 2, and getAllProperties returns this array directly
     * rather than a copy.
     */
    public final static Property<ProductPackage>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            productPackageName
    };

    public final static Property<ProductPackage> __ID_PROPERTY = innerId;

    @Override
    public Property<ProductPackage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductPackage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ProductPackage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ProductPackage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ProductPackage> getEntityClass() {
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
     * Returns getInnerId, the value of the property flagged as the key; a null object throws
     * NullPointerException.
     */
    static final class ProductPackageIdGetter implements io.objectbox.internal.IdGetter<ProductPackage> {
        @Override
        public long getId(ProductPackage object) {
            return object.getInnerId();
        }
    }
}
