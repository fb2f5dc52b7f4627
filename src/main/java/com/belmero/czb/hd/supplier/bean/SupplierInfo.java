/*
 * Describes the Supplier entity to ObjectBox: its name, entity id, its Property list, which
 * property is the key, how to read that key, and which factory creates cursors. One static
 * instance of this class backs the Property objects, and SupplierCursor both passes that instance
 * to its superclass and reads each Property's id for its writes. Queries can name a column through
 * the static Property fields.
 */
package com.belmero.czb.hd.supplier.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * 供应商
 */

public final class SupplierInfo implements EntityInfo<Supplier> {
    public static final String __DB_NAME = "Supplier";

    /**
     * The store's numeric id for this entity type, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "Supplier";

    public static final Class<Supplier> __ENTITY_CLASS = Supplier.class;

    /**
     * Built once and handed out by getCursorFactory, so each cursor the store opens for Supplier
     * is a SupplierCursor.
     */
    public static final CursorFactory<Supplier> __CURSOR_FACTORY = new SupplierCursor.Factory();

    /**
     * Shared by getIdGetter and SupplierCursor.getId.
     */
    static final SupplierIdGetter __ID_GETTER = new SupplierIdGetter();

    /**
     * Must be created before the Property fields below, since each of them is built with
     * __INSTANCE; static fields initialize in order, so placing it after them would pass null.
     */
    public final static SupplierInfo __INSTANCE = new SupplierInfo();

    /**
     * Ordinal 0 and property id 1; the true argument marks innerId as the id property, the same
     * one __ID_PROPERTY names.
     */
    public final static Property<Supplier> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true,
            "innerId");

    /**
     * Each following property takes the next ordinal and property id, and SupplierCursor sends
     * these ids with its values, so renumbering one changes where stored data is read and written.
     */
    public final static Property<Supplier> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<Supplier> supplierCode = new Property<>(__INSTANCE, 2, 3, String.class, "supplierCode");

    public final static Property<Supplier> supplierName = new Property<>(__INSTANCE, 3, 4, String.class, "supplierName");

    public final static Property<Supplier> pinYin = new Property<>(__INSTANCE, 4, 5, String.class, "pinYin");

    public final static Property<Supplier> accountBalance = new Property<>(__INSTANCE, 5, 6, Double.class, "accountBalance");

    public final static Property<Supplier> rebate = new Property<>(__INSTANCE, 6, 7, Double.class, "rebate");

    public final static Property<Supplier> mobilePhone = new Property<>(__INSTANCE, 7, 8, String.class, "mobilePhone");

    public final static Property<Supplier> tag = new Property<>(__INSTANCE, 8, 9, String.class, "tag");

    public final static Property<Supplier> wechat = new Property<>(__INSTANCE, 9, 10, String.class, "wechat");

    public final static Property<Supplier> qq = new Property<>(__INSTANCE, 10, 11, String.class, "qq");

    public final static Property<Supplier> address = new Property<>(__INSTANCE, 11, 12, String.class, "address");

    public final static Property<Supplier> email = new Property<>(__INSTANCE, 12, 13, String.class, "email");

    public final static Property<Supplier> telephone = new Property<>(__INSTANCE, 13, 14, String.class, "telephone");

    public final static Property<Supplier> description = new Property<>(__INSTANCE, 14, 15, String.class, "description");

    public final static Property<Supplier> px = new Property<>(__INSTANCE, 15, 16, Integer.class, "px");

    public final static Property<Supplier> enableFlag = new Property<>(__INSTANCE, 16, 17, Boolean.class, "enableFlag");

    public final static Property<Supplier> lastSuppliedTime = new Property<>(__INSTANCE, 17, 18, Date.class, "lastSuppliedTime");

    public final static Property<Supplier> lastBalanceClearTime = new Property<>(__INSTANCE, 18, 19, Date.class, "lastBalanceClearTime");

    public final static Property<Supplier> lastOptTime = new Property<>(__INSTANCE, 19, 20, Date.class, "lastOptTime");

    public final static Property<Supplier> lastYkTime = new Property<>(__INSTANCE, 20, 21, Date.class, "lastYkTime");

    public final static Property<Supplier> lastTkTime = new Property<>(__INSTANCE, 21, 22, Date.class, "lastTkTime");

    /**
     * Listed in ordinal order, from innerId to lastTkTime. didBalanceClear and delFlag have no
     * entry, which is why the cursor never stores them.
     */
    public final static Property<Supplier>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            supplierCode,
            supplierName,
            pinYin,
            accountBalance,
            rebate,
            mobilePhone,
            tag,
            wechat,
            qq,
            address,
            email,
            telephone,
            description,
            px,
            enableFlag,
            lastSuppliedTime,
            lastBalanceClearTime,
            lastOptTime,
            lastYkTime,
            lastTkTime
    };

    /**
     * The key column: innerId rather than the string id field.
     */
    public final static Property<Supplier> __ID_PROPERTY = innerId;

    @Override
    public Property<Supplier>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Supplier> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Supplier> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Supplier> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Supplier> getEntityClass() {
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
     * Reads innerId as the key for the store and for SupplierCursor.getId.
     */
    static final class SupplierIdGetter implements IdGetter<Supplier> {
        @Override
        public long getId(Supplier object) {
            return object.getInnerId();
        }
    }

}
