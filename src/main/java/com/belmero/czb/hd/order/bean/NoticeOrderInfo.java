/*
 * Describes the NoticeOrder entity to ObjectBox: its names, numeric entity id, cursor factory, id
 * getter, twelve mapped properties and two relations. Everything is held in static constants that
 * hang off one shared __INSTANCE, and the overridden EntityInfo methods hand those constants back.
 * Queries and relation lookups elsewhere use the Property and RelationInfo fields here, so each
 * property's ordinal, id and name must agree with the entity's stored model.
 */
package com.belmero.czb.hd.order.bean;

import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipEntityInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;

public final class NoticeOrderInfo implements EntityInfo<NoticeOrder> {

    public static final String __DB_NAME = "NoticeOrder";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "NoticeOrder";

    public static final Class<NoticeOrder> __ENTITY_CLASS = NoticeOrder.class;

    public static final CursorFactory<NoticeOrder> __CURSOR_FACTORY = new NoticeOrderCursor.NoticeOrderCursorFactory();

    static final NoticeOrderIdGetter __ID_GETTER = new NoticeOrderIdGetter();

    /**
     * Must be declared before the Property and RelationInfo fields. Static fields initialise top
     * to bottom, and each of them captures __INSTANCE, which would still be null if this line
     * moved below them.
     */
    public static final NoticeOrderInfo __INSTANCE = new NoticeOrderInfo();

    /**
     * The first number is the ordinal, which is the position in __ALL_PROPERTIES, and the second
     * is the property id. They differ by one up to state (4 and 5) and by two from device on (5
     * and 7), because id 6 is not used here. Only innerId passes true together with a database
     * name, and it is also __ID_PROPERTY.
     */
    public static final Property<NoticeOrder> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    public static final Property<NoticeOrder> id
            = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<NoticeOrder> vipId
            = new Property<>(__INSTANCE, 2, 3, String.class, "vipId");

    public static final Property<NoticeOrder> orderCode
            = new Property<>(__INSTANCE, 3, 4, String.class, "orderCode");

    public static final Property<NoticeOrder> state
            = new Property<>(__INSTANCE, 4, 5, Integer.class, "state");

    public static final Property<NoticeOrder> device
            = new Property<>(__INSTANCE, 5, 7, String.class, "device");

    public static final Property<NoticeOrder> nickName
            = new Property<>(__INSTANCE, 6, 8, String.class, "nickName");

    public static final Property<NoticeOrder> aliasName
            = new Property<>(__INSTANCE, 7, 9, String.class, "aliasName");

    public static final Property<NoticeOrder> createdTime
            = new Property<>(__INSTANCE, 8, 10, Date.class, "createdTime");

    public static final Property<NoticeOrder> description
            = new Property<>(__INSTANCE, 9, 11, String.class, "description");

    public static final Property<NoticeOrder> address
            = new Property<>(__INSTANCE, 10, 12, String.class, "address");

    public static final Property<NoticeOrder> vipToOneId
            = new Property<>(__INSTANCE, 11, 13, long.class, "vipToOneId", true);

    /**
     * The order must follow the ordinals, from index 0 for innerId through index 11 for
     * vipToOneId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NoticeOrder>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            vipId,
            orderCode,
            state,
            device,
            nickName,
            aliasName,
            createdTime,
            description,
            address,
            vipToOneId
    };

    public static final Property<NoticeOrder> __ID_PROPERTY = innerId;

    /**
     * To-one link from an order to a Vip, keyed by the long held in vipToOneId.
     */
    public static final RelationInfo<NoticeOrder, Vip> vipToOne =
            new RelationInfo<>(__INSTANCE, VipEntityInfo.__INSTANCE, vipToOneId, new NoticeOrderVipToOneGetter());

    // backlink: details point to their order through noticeOrderToOneId
    public static final RelationInfo<NoticeOrder, NoticeOrderDetail> noticeOrderDetailToMany =
            new RelationInfo<>(__INSTANCE, NoticeOrderDetailEntityInfo.__INSTANCE, new NoticeOrderToManyGetter(),
                    NoticeOrderDetailEntityInfo.noticeOrderToOneId, new NoticeOrderDetailOrderToOneGetter());

    /**
     * Reads the long innerId, not the String id, so ObjectBox keys stored orders by innerId.
     */
    static final class NoticeOrderIdGetter implements IdGetter<NoticeOrder> {
        @Override
        public long getId(NoticeOrder object) {
            return object.getInnerId();
        }
    }

    @Override
    public Property<NoticeOrder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<NoticeOrder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NoticeOrder> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the literal rather than __DB_NAME, so a rename must change both places together, as
     * with the 5 in getEntityId and __ENTITY_ID.
     */
    @Override
    public String getDbName() {
        return "NoticeOrder";
    }

    @Override
    public Class<NoticeOrder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NoticeOrder";
    }

    @Override
    public Property<NoticeOrder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 5;
    }
}
