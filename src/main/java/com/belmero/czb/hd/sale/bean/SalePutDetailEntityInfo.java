/*
 * Describes the SalePutDetail entity to ObjectBox: its database name, entity id, cursor factory,
 * id getter, every persisted property and its two to-one relations, to SalePut and to Product. All
 * metadata sits in static final fields built once when the class loads, and the interface methods
 * return those shared objects. Each Property records the entity, its position in __ALL_PROPERTIES,
 * its model property id, its Java type and its name. The relation infos tie the salePutToOneId and
 * productToOneId properties to the getters that pull the ToOne holders out of an entity.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.product.bean.Product;

public final class SalePutDetailEntityInfo implements io.objectbox.EntityInfo<SalePutDetail> {

  public static final String __DB_NAME = "SalePutDetail";

  public static final int __ENTITY_ID = 11;

  public static final String __ENTITY_NAME = "SalePutDetail";

  public static final Class<SalePutDetail> __ENTITY_CLASS = SalePutDetail.class;

  public static final io.objectbox.internal.CursorFactory<SalePutDetail> __CURSOR_FACTORY = new SalePutDetailCursor.Factory();

  /**
   * Stateless, so one shared instance serves every call to getIdGetter.
   */
  static final SalePutDetailIdGetter __ID_GETTER = new SalePutDetailIdGetter();

  /**
   * Must stay declared before the Property fields: static fields initialize top to bottom, and
   * each Property is built with __INSTANCE, which would still be null if this line moved below
   * them.
   */
  public final static SalePutDetailEntityInfo __INSTANCE = new SalePutDetailEntityInfo();

  /**
   * Ordinal 0, property id 1, type long; the true flag and the trailing name mark it as the id
   * property with database name id.
   */
  public static final io.objectbox.Property<SalePutDetail> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<SalePutDetail> productId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "productId");

  public static final io.objectbox.Property<SalePutDetail> tempSalePrice = new io.objectbox.Property<>(__INSTANCE, 2, 3, double.class, "tempSalePrice");

  public static final io.objectbox.Property<SalePutDetail> tempSaleCount = new io.objectbox.Property<>(__INSTANCE, 3, 4, double.class, "tempSaleCount");

  public static final io.objectbox.Property<SalePutDetail> tempSaleWeight = new io.objectbox.Property<>(__INSTANCE, 4, 5, double.class, "tempSaleWeight");

  public static final io.objectbox.Property<SalePutDetail> tempTotalPrice = new io.objectbox.Property<>(__INSTANCE, 5, 6, double.class, "tempTotalPrice");

  public static final io.objectbox.Property<SalePutDetail> salePrice = new io.objectbox.Property<>(__INSTANCE, 6, 7, double.class, "salePrice");

  /**
   * From here the second number (ordinal) and the third (property id) differ: ordinals follow
   * array order while ids are not consecutive, so the two must not be swapped when editing.
   */
  public static final io.objectbox.Property<SalePutDetail> saleMode = new io.objectbox.Property<>(__INSTANCE, 7, 9, int.class, "saleMode");

  public static final io.objectbox.Property<SalePutDetail> supplyMode = new io.objectbox.Property<>(__INSTANCE, 8, 10, int.class, "supplyMode");

  public static final io.objectbox.Property<SalePutDetail> imageUrl = new io.objectbox.Property<>(__INSTANCE, 9, 11, String.class, "imageUrl");

  public static final io.objectbox.Property<SalePutDetail> productName = new io.objectbox.Property<>(__INSTANCE, 10, 12, String.class, "productName");

  public static final io.objectbox.Property<SalePutDetail> tempUnpackCount = new io.objectbox.Property<>(__INSTANCE, 11, 15, double.class, "tempUnpackCount");

  public static final io.objectbox.Property<SalePutDetail> unpackMode = new io.objectbox.Property<>(__INSTANCE, 12, 16, int.class, "unpackMode");

  public static final io.objectbox.Property<SalePutDetail> isUnpackSale = new io.objectbox.Property<>(__INSTANCE, 13, 17, boolean.class, "isUnpackSale");

  public static final io.objectbox.Property<SalePutDetail> basketFlag = new io.objectbox.Property<>(__INSTANCE, 14, 18, boolean.class, "basketFlag");

  public static final io.objectbox.Property<SalePutDetail> basketCount = new io.objectbox.Property<>(__INSTANCE, 15, 19, double.class, "basketCount");

  public static final io.objectbox.Property<SalePutDetail> unitBasketPrice = new io.objectbox.Property<>(__INSTANCE, 16, 20, double.class, "unitBasketPrice");

  public static final io.objectbox.Property<SalePutDetail> basketMoney = new io.objectbox.Property<>(__INSTANCE, 17, 21, double.class, "basketMoney");

  public static final io.objectbox.Property<SalePutDetail> peelFlag = new io.objectbox.Property<>(__INSTANCE, 18, 22, boolean.class, "peelFlag");

  public static final io.objectbox.Property<SalePutDetail> peelCount = new io.objectbox.Property<>(__INSTANCE, 19, 23, double.class, "peelCount");

  public static final io.objectbox.Property<SalePutDetail> unitPeelWeight = new io.objectbox.Property<>(__INSTANCE, 20, 24, double.class, "unitPeelWeight");

  public static final io.objectbox.Property<SalePutDetail> peelWeight = new io.objectbox.Property<>(__INSTANCE, 21, 25, double.class, "peelWeight");

  public static final io.objectbox.Property<SalePutDetail> extraFlag = new io.objectbox.Property<>(__INSTANCE, 22, 26, boolean.class, "extraFlag");

  public static final io.objectbox.Property<SalePutDetail> extraCount = new io.objectbox.Property<>(__INSTANCE, 23, 27, double.class, "extraCount");

  public static final io.objectbox.Property<SalePutDetail> extraPrice = new io.objectbox.Property<>(__INSTANCE, 24, 28, double.class, "extraPrice");

  public static final io.objectbox.Property<SalePutDetail> extraMoney = new io.objectbox.Property<>(__INSTANCE, 25, 29, double.class, "extraMoney");

  /**
   * Holds the target id of the salePutToOne relation as a long; it and productToOneId carry
   * property ids 13 and 14 but take the last ordinals, 26 and 27.
   */
  public static final io.objectbox.Property<SalePutDetail> salePutToOneId = new io.objectbox.Property<>(__INSTANCE, 26, 13, long.class, "salePutToOneId", true);

  public static final io.objectbox.Property<SalePutDetail> productToOneId = new io.objectbox.Property<>(__INSTANCE, 27, 14, long.class, "productToOneId", true);

  /**
   * Entries must follow each Property's ordinal, which is its index here; the array must also come
   * after every property field, or it would hold nulls.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<SalePutDetail>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    productId,
    tempSalePrice,
    tempSaleCount,
    tempSaleWeight,
    tempTotalPrice,
    salePrice,
    saleMode,
    supplyMode,
    imageUrl,
    productName,
    tempUnpackCount,
    unpackMode,
    isUnpackSale,
    basketFlag,
    basketCount,
    unitBasketPrice,
    basketMoney,
    peelFlag,
    peelCount,
    unitPeelWeight,
    peelWeight,
    extraFlag,
    extraCount,
    extraPrice,
    extraMoney,
    salePutToOneId,
    productToOneId
  };

  /**
   * Declared after id so it receives the initialized property rather than null.
   */
  public static final io.objectbox.Property<SalePutDetail> __ID_PROPERTY = id;

  /**
   * Links a SalePutDetail to its SalePut through salePutToOneId, reaching the entity's ToOne
   * holder via SalePutDetailSalePutToOne.
   */
  public static final io.objectbox.relation.RelationInfo<SalePutDetail, SalePut> salePutToOne = new io.objectbox.relation.RelationInfo<>(__INSTANCE,
    SalePutInfo.__INSTANCE, salePutToOneId, new SalePutDetailSalePutToOne());

  /**
   * Links to Product through productToOneId; SalePutDetailProductToOne supplies the entity's
   * productToOne holder.
   */
  public static final io.objectbox.relation.RelationInfo<SalePutDetail, Product> productToOne = new io.objectbox.relation.RelationInfo<>(__INSTANCE,
    com.belmero.czb.hd.product.bean.ProductEntityInfo.__INSTANCE, productToOneId, new SalePutDetailProductToOne());

  /**
   * Returns the shared static array itself, so writing into the result would alter the metadata
   * seen by every caller.
   */
  @SuppressWarnings("unchecked")
  @Override
  public io.objectbox.Property<SalePutDetail>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.internal.CursorFactory<SalePutDetail> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public Class<SalePutDetail> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.internal.IdGetter<SalePutDetail> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public io.objectbox.Property<SalePutDetail> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Reads the id straight from the entity's getId; a null entity throws NullPointerException.
   */
  static final class SalePutDetailIdGetter implements io.objectbox.internal.IdGetter<SalePutDetail> {
    @Override
    public long getId(SalePutDetail object) {
      return object.getId();
    }
  }

}
