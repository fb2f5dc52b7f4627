/*
 * Describes the Dg entity to ObjectBox: its names, entity id 18, and one Property per persisted
 * field. It also marks which property is the key, says how to read that key and names the factory
 * that builds cursors. DgCursor reads its property ids from here, so the two files must stay in
 * step. The static fields depend on textual initialization order, as noted below.
 */
package com.belmero.czb.hd.dg.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DgEntityInfo implements EntityInfo<Dg> {

    public static final String __DB_NAME = "Dg";

    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "Dg";
    public static final Class<Dg> __ENTITY_CLASS = Dg.class;
    public static final CursorFactory<Dg> __CURSOR_FACTORY = new com.belmero.czb.hd.dg.bean.DgCursor.DgCursorFactory();

    static final DgIdGetter __ID_GETTER = new DgIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE to their constructors.
     * Static fields initialize in textual order, so moving this line further down would hand those
     * constructors null.
     */
    public final static com.belmero.czb.hd.dg.bean.DgEntityInfo __INSTANCE = new com.belmero.czb.hd.dg.bean.DgEntityInfo();

    /**
     * Key property: ordinal 0 and property id 1, flagged as the id by the true argument; the last
     * argument is its stored name.
     */
    public static final Property<Dg> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    /**
     * In each Property, the first number is its position in __ALL_PROPERTIES and the second is the
     * property id DgCursor writes; for example, id is at position 1 with property id 2.
     */
    public static final Property<Dg> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<Dg> dgCode = new Property<>(__INSTANCE, 2, 3, String.class, "dgCode");

    public static final Property<Dg> dgName = new Property<>(__INSTANCE, 3, 4, String.class, "dgName");

    public static final Property<Dg> mobilePhone = new Property<>(__INSTANCE, 4, 5, String.class, "mobilePhone");

    public static final Property<Dg> permission = new Property<>(__INSTANCE, 5, 6, String.class, "permission");

    public static final Property<Dg> pinyin = new Property<>(__INSTANCE, 6, 7, String.class, "pinyin");

    public static final Property<Dg> enableFlag = new Property<>(__INSTANCE, 7, 8, Boolean.class, "enableFlag");

    public static final Property<Dg> dgType = new Property<>(__INSTANCE, 8, 9, Integer.class, "dgType");

    public static final Property<Dg> packagePrice = new Property<>(__INSTANCE, 9, 10, Double.class, "packagePrice");

    public static final Property<Dg> weightPrice = new Property<>(__INSTANCE, 10, 11, Double.class, "weightPrice");

    public static final Property<Dg> moneyRatio = new Property<>(__INSTANCE, 11, 12, Double.class, "moneyRatio");

    public static final Property<Dg> createdTime = new Property<>(__INSTANCE, 12, 13, Date.class, "createdTime");

    public static final Property<Dg> lastDgTime = new Property<>(__INSTANCE, 13, 14, Date.class, "lastDgTime");

    public static final Property<Dg> totalDgMoney = new Property<>(__INSTANCE, 14, 15, Double.class, "totalDgMoney");

    public static final Property<Dg> totalDgTimes = new Property<>(__INSTANCE, 15, 16, Integer.class, "totalDgTimes");

    /**
     * Ordered by the first Property number, so position i holds the Property with ordinal i. Dg's
     * delFlag has no entry here, which is why it is never stored.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Dg>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            dgCode,
            dgName,
            mobilePhone,
            permission,
            pinyin,
            enableFlag,
            dgType,
            packagePrice,
            weightPrice,
            moneyRatio,
            createdTime,
            lastDgTime,
            totalDgMoney,
            totalDgTimes
    };

    public static final Property<Dg> __ID_PROPERTY = innerId;

    @Override
    public Property<Dg>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Dg> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "Dg";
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
    public Class<Dg> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Dg> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Dg> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads innerId as the key; DgCursor.getId uses it, and getIdGetter returns it.
     */
    static final class DgIdGetter implements IdGetter<Dg> {
        @Override
        public long getId(Dg object) {
            return object.getInnerId();
        }
    }

}
