/*
 * Describes the Product entity to the ObjectBox object database: its stored name and entity ID,
 * each persisted property with its ordinal, ID and Java type, which property is the key, how to
 * read that key from an object, the factory that creates cursors for it, and two to-one relations.
 * All of this metadata is held in static final fields built once when the class is initialized,
 * and the interface methods only return those fields, so every caller shares the same objects.
 * Static initialization runs top to bottom, so __INSTANCE exists before the Property objects that
 * take it as their owner. The relation-ID properties likewise exist before the RelationInfo
 * objects at the end that read them. Those relations link Product to ProductPackage and
 * ProductType through the target classes' own metadata singletons and the two getter classes,
 * which return the ToOne fields of a Product.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

/** Properties for entity "Product". */
public final class ProductEntityInfo implements io.objectbox.EntityInfo<Product> {

    /**
     * Name the entity is stored under; it equals __ENTITY_NAME here, but getDbName and
     * getEntityName each return their own field.
     */
    public static final String __DB_NAME = "Product";

    /**
     * Entity ID within the model; ProductPackage uses 8 and ProductType 9, so each entity in these
     * files has a distinct value.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "Product";

    public static final Class<Product> __ENTITY_CLASS = Product.class;

    /**
     * One factory object, created during class initialization and handed out by every
     * getCursorFactory call.
     */
    public static final io.objectbox.internal.CursorFactory<Product> __CURSOR_FACTORY = new ProductCursor.ProductCursorFactory();

    /**
     * A single stateless getter instance, reused for every getIdGetter call.
     */
    static final ProductIdGetter __ID_GETTER = new ProductIdGetter();

    /**
     * Must stay above every Property field, because each Property constructor receives __INSTANCE;
     * moved below them, static initialization would pass them null.
     */
    public final static ProductEntityInfo __INSTANCE = new ProductEntityInfo();

    /**
     * Key property with ordinal 0, ID 1 and primitive long type; the true flag marks it as the ID
     * and the last argument gives its database name. __ID_PROPERTY and ProductIdGetter both refer
     * to this same property.
     */
    public final static Property<Product> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    /**
     * In every Property the second argument is the ordinal, which runs 0 to 51 in the same order
     * as __ALL_PROPERTIES; the third is the property ID, which does not follow that order.
     */
    public final static Property<Product> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Product> productCode = new Property<>(__INSTANCE, 2, 3, String.class, "productCode");

    public final static Property<Product> productName = new Property<>(__INSTANCE, 3, 4, String.class, "productName");

    public final static Property<Product> productTypeId = new Property<>(__INSTANCE, 4, 5, String.class, "productTypeId");

    public final static Property<Product> productPackageId = new Property<>(__INSTANCE, 5, 6, String.class, "productPackageId");

    public final static Property<Product> pinYin = new Property<>(__INSTANCE, 6, 7, String.class, "pinYin");

    public final static Property<Product> produceAddress = new Property<>(__INSTANCE, 7, 8, String.class, "produceAddress");

    public final static Property<Product> firstAddress = new Property<>(__INSTANCE, 8, 9, String.class, "firstAddress");

    public final static Property<Product> secondAddress = new Property<>(__INSTANCE, 9, 10, String.class, "secondAddress");

    public final static Property<Product> productModel = new Property<>(__INSTANCE, 10, 14, String.class, "productModel");

    public final static Property<Product> shelfLife = new Property<>(__INSTANCE, 11, 16, String.class, "shelfLife");

    /**
     * packageWeight sits at ordinal 12 but has ID 46, while packagePrice next to it has ordinal 13
     * and ID 11. The IDs are not contiguous either, since no property here uses 15, so an ID
     * cannot be derived from a position.
     */
    public final static Property<Product> packageWeight = new Property<>(__INSTANCE, 12, 46, Double.class, "packageWeight");

    public final static Property<Product> packagePrice = new Property<>(__INSTANCE, 13, 11, Double.class, "packagePrice");

    public final static Property<Product> weightPrice = new Property<>(__INSTANCE, 14, 12, Double.class, "weightPrice");

    public final static Property<Product> saleMode = new Property<>(__INSTANCE, 15, 13, Integer.class, "saleMode");

    public final static Property<Product> maxInventoryCount = new Property<>(__INSTANCE, 16, 17, Integer.class, "maxInventoryCount");

    public final static Property<Product> minInventoryCount = new Property<>(__INSTANCE, 17, 18, Integer.class, "minInventoryCount");

    public final static Property<Product> imageUrl = new Property<>(__INSTANCE, 18, 19, String.class, "imageUrl");

    public final static Property<Product> supplyMode = new Property<>(__INSTANCE, 19, 20, Integer.class, "supplyMode");

    public final static Property<Product> enableUnpack = new Property<>(__INSTANCE, 20, 30, Boolean.class, "enableUnpack");

    public final static Property<Product> unpackMode = new Property<>(__INSTANCE, 21, 31, Integer.class, "unpackMode");

    public final static Property<Product> unpackSpec = new Property<>(__INSTANCE, 22, 32, Double.class, "unpackSpec");

    public final static Property<Product> unpackInventory = new Property<>(__INSTANCE, 23, 33, Double.class, "unpackInventory");

    public final static Property<Product> didUnpack = new Property<>(__INSTANCE, 24, 34, Boolean.class, "didUnpack");

    public final static Property<Product> customUnpackPrice = new Property<>(__INSTANCE, 25, 45, Double.class, "customUnpackPrice");

    public final static Property<Product> enableBasket = new Property<>(__INSTANCE, 26, 35, Boolean.class, "enableBasket");

    public final static Property<Product> enableSupplyBasket = new Property<>(__INSTANCE, 27, 53, Boolean.class, "enableSupplyBasket");

    public final static Property<Product> unitBasketPrice = new Property<>(__INSTANCE, 28, 36, Double.class, "unitBasketPrice");

    public final static Property<Product> unitSupplyBasketPrice = new Property<>(__INSTANCE, 29, 60, Double.class, "unitSupplyBasketPrice");

    public final static Property<Product> basketCount = new Property<>(__INSTANCE, 30, 37, Double.class, "basketCount");

    public final static Property<Product> basketTypeId = new Property<>(__INSTANCE, 31, 51, String.class, "basketTypeId");

    public final static Property<Product> supplyBasketTypeId = new Property<>(__INSTANCE, 32, 61, String.class, "supplyBasketTypeId");

    public final static Property<Product> enablePeel = new Property<>(__INSTANCE, 33, 38, Boolean.class, "enablePeel");

    public final static Property<Product> unitPeelWeight = new Property<>(__INSTANCE, 34, 40, Double.class, "unitPeelWeight");

    public final static Property<Product> peelCount = new Property<>(__INSTANCE, 35, 39, Double.class, "peelCount");

    public final static Property<Product> enablePeel2 = new Property<>(__INSTANCE, 36, 48, Boolean.class, "enablePeel2");

    public final static Property<Product> peelWeight2 = new Property<>(__INSTANCE, 37, 47, Double.class, "peelWeight2");

    public final static Property<Product> enableExtra = new Property<>(__INSTANCE, 38, 42, Boolean.class, "enableExtra");

    public final static Property<Product> extraPrice = new Property<>(__INSTANCE, 39, 43, Double.class, "extraPrice");

    public final static Property<Product> extraCount = new Property<>(__INSTANCE, 40, 44, Double.class, "extraCount");

    public final static Property<Product> multiFlag = new Property<>(__INSTANCE, 41, 50, Boolean.class, "multiFlag");

    public final static Property<Product> enableFlag = new Property<>(__INSTANCE, 42, 21, Boolean.class, "enableFlag");

    public final static Property<Product> px = new Property<>(__INSTANCE, 43, 22, Integer.class, "px");

    public final static Property<Product> costPrice = new Property<>(__INSTANCE, 44, 23, Double.class, "costPrice");

    public final static Property<Product> inventoryCount = new Property<>(__INSTANCE, 45, 24, Double.class, "inventoryCount");

    public final static Property<Product> inventoryWeight = new Property<>(__INSTANCE, 46, 25, Double.class, "inventoryWeight");

    public final static Property<Product> lastSupplyPrice = new Property<>(__INSTANCE, 47, 26, Double.class, "lastSupplyPrice");

    public final static Property<Product> remainCost = new Property<>(__INSTANCE, 48, 27, Double.class, "remainCost");

    /**
     * The only property apart from innerId and the two relation IDs declared with a primitive
     * type; all other properties use String or the boxed Double, Integer and Boolean classes.
     */
    public final static Property<Product> isDataComplete = new Property<>(__INSTANCE, 49, 49, boolean.class, "isDataComplete");

    /**
     * Holds the long key of the related ProductPackage and is what productPackageToOne below is
     * built on. Unlike innerId it uses the six-argument constructor, with a single true flag and
     * no database name.
     */
    public final static Property<Product> productPackageToOneId = new Property<>(__INSTANCE, 50, 28, long.class, "productPackageToOneId", true);

    /**
     * Same role for the related ProductType, read by productTypeToOne.
     */
    public final static Property<Product> productTypeToOneId = new Property<>(__INSTANCE, 51, 29, long.class, "productTypeToOneId", true);

    /**
     * Index i must hold the property whose ordinal is i; all 52 properties, ordinals 0 to 51, are
     * listed. Reordering entries without renumbering the ordinals breaks that match.
     */
    public final static Property<Product>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            productCode,
            productName,
            productTypeId,
            productPackageId,
            pinYin,
            produceAddress,
            firstAddress,
            secondAddress,
            productModel,
            shelfLife,
            packageWeight,
            packagePrice,
            weightPrice,
            saleMode,
            maxInventoryCount,
            minInventoryCount,
            imageUrl,
            supplyMode,
            enableUnpack,
            unpackMode,
            unpackSpec,
            unpackInventory,
            didUnpack,
            customUnpackPrice,
            enableBasket,
            enableSupplyBasket,
            unitBasketPrice,
            unitSupplyBasketPrice,
            basketCount,
            basketTypeId,
            supplyBasketTypeId,
            enablePeel,
            unitPeelWeight,
            peelCount,
            enablePeel2,
            peelWeight2,
            enableExtra,
            extraPrice,
            extraCount,
            multiFlag,
            enableFlag,
            px,
            costPrice,
            inventoryCount,
            inventoryWeight,
            lastSupplyPrice,
            remainCost,
            isDataComplete,
            productPackageToOneId,
            productTypeToOneId
    };

    /**
     * Alias for innerId, assigned after innerId is initialized, so getIdProperty returns that same
     * object.
     */
    public final static Property<Product> __ID_PROPERTY = innerId;

    /**
     * Returns the shared static array itself rather than a copy, so a caller writing into it
     * changes it for every later caller.
     */
    @Override
    public Property<Product>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Product> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<Product> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Product> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Product> getEntityClass() {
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
     * Reads the key through getInnerId, in line with innerId being the property flagged as ID; a
     * null argument throws NullPointerException on that call.
     */
    static final class ProductIdGetter implements io.objectbox.internal.IdGetter<Product> {
        @Override
        public long getId(Product object) {
            return object.getInnerId();
        }
    }

    /** To-one relations of Product. */
    public final static RelationInfo<Product, ProductPackage> productPackageToOne =
            new RelationInfo<>(__INSTANCE, ProductPackageEntityInfo.__INSTANCE, productPackageToOneId, new ProductPackageToOneGetter());

    /**
     * Each relation pairs a Product with the target's metadata singleton, the long property
     * holding the target key, and a getter that returns the matching ToOne field.
     * productPackageToOne above is built the same way from ProductPackageEntityInfo,
     * productPackageToOneId and ProductPackageToOneGetter. Referring to a target __INSTANCE here
     * starts that class's static initialization if it has not run yet.
     */
    public final static RelationInfo<Product, ProductType> productTypeToOne =
            new RelationInfo<>(__INSTANCE, ProductTypeEntityInfo.__INSTANCE, productTypeToOneId, new ProductTypeToOneGetter());
}
