/*
 * Describes NoticeOrderDetail to ObjectBox: its names, entity id, properties, key property,
 * relation to NoticeOrder, and the factories used to build cursors and read keys. Each Property
 * constant gives a column an ordinal and a property id. NoticeOrderDetailCursor reads those ids
 * when writing, and the interface methods simply return the static constants.
 */
package com.belmero.czb.hd.order.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class NoticeOrderDetailEntityInfo implements EntityInfo<NoticeOrderDetail> {

    public static final String __DB_NAME = "NoticeOrderDetail";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "NoticeOrderDetail";

    public static final Class<NoticeOrderDetail> __ENTITY_CLASS = NoticeOrderDetail.class;

    public static final CursorFactory<NoticeOrderDetail> __CURSOR_FACTORY = new NoticeOrderDetailCursor.NoticeOrderDetailCursorFactory();

    static final NoticeOrderDetailIdGetter __ID_GETTER = new NoticeOrderDetailIdGetter();

    /**
     * Declared after __CURSOR_FACTORY and __ID_GETTER and before the Property constants, which
     * take it as their owner. Static fields initialize in textual order, so moving it below them
     * would hand them null.
     */
    public final static NoticeOrderDetailEntityInfo __INSTANCE = new NoticeOrderDetailEntityInfo();

    /**
     * The second argument is the ordinal and the third the property id; true marks this property
     * as the key, and __ID_PROPERTY points here.
     */
    public static final Property<NoticeOrderDetail> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    public static final Property<NoticeOrderDetail> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<NoticeOrderDetail> orderId = new Property<>(__INSTANCE, 2, 3, String.class, "orderId");

    public static final Property<NoticeOrderDetail> productId = new Property<>(__INSTANCE, 3, 4, String.class, "productId");

    public static final Property<NoticeOrderDetail> px = new Property<>(__INSTANCE, 4, 5, Integer.class, "px");

    /**
     * Property ids need not follow ordinals: productCount has ordinal 5 but id 14, and the cursor
     * uses 14.
     */
    public static final Property<NoticeOrderDetail> productCount = new Property<>(__INSTANCE, 5, 14, Double.class, "productCount");

    public static final Property<NoticeOrderDetail> productWeight = new Property<>(__INSTANCE, 6, 11, Double.class, "productWeight");

    public static final Property<NoticeOrderDetail> productPrice = new Property<>(__INSTANCE, 7, 7, Double.class, "productPrice");

    public static final Property<NoticeOrderDetail> productMoney = new Property<>(__INSTANCE, 8, 12, Double.class, "productMoney");

    public static final Property<NoticeOrderDetail> productName = new Property<>(__INSTANCE, 9, 8,  String.class, "productName");

    public static final Property<NoticeOrderDetail> productSaleMode = new Property<>(__INSTANCE, 10, 9,  Integer.class, "productSaleMode");

    /**
     * Column holding the ToOne target key; the noticeOrderToOne relation reads and writes through
     * it.
     */
    public static final Property<NoticeOrderDetail> noticeOrderToOneId = new Property<>(__INSTANCE, 11, 10, long.class, "noticeOrderToOneId", true);

    public static final Property<NoticeOrderDetail> productCode = new Property<>(__INSTANCE, 12, 15, String.class, "productCode");

    /**
     * Keep this list in ordinal order, 0 to 12.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NoticeOrderDetail>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            orderId,
            productId,
            px,
            productCount,
            productWeight,
            productPrice,
            productMoney,
            productName,
            productSaleMode,
            noticeOrderToOneId,
            productCode,
    };

    /**
     * getIdProperty returns this, so the key is innerId, not the string id.
     */
    public static final Property<NoticeOrderDetail> __ID_PROPERTY = innerId;

    /**
     * Links each detail to one NoticeOrder through noticeOrderToOneId; the getter passed here is
     * how the library reaches the ToOne field.
     */
    public static final RelationInfo<NoticeOrderDetail, NoticeOrder> noticeOrderToOne = new RelationInfo<>(__INSTANCE, NoticeOrderInfo.__INSTANCE, noticeOrderToOneId, new NoticeOrderDetailToOneGetter());

    @Override
    public Property<NoticeOrderDetail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoticeOrderDetail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NoticeOrderDetail> getEntityClass() {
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

    @Override
    public CursorFactory<NoticeOrderDetail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NoticeOrderDetail> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Backs the cursor's getId; a result of 0 means the detail has not been stored yet.
     */
    static final class NoticeOrderDetailIdGetter implements IdGetter<NoticeOrderDetail> {
        @Override
        public long getId(NoticeOrderDetail object) {
            return object.getInnerId();
        }
    }
}
