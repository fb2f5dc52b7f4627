/*
 * Describes the Vip entity to the ObjectBox store: its name, numeric entity id, cursor factory, id
 * getter and one Property per persisted field. The static fields build one shared instance when
 * the class loads, and each EntityInfo getter just returns one of those constants. Queries use the
 * Property constants, the store maps fields through __ALL_PROPERTIES and __ID_PROPERTY, and
 * VipIdGetter supplies the long key from innerId whenever the store needs an object's id.
 */
package com.belmero.czb.hd.vip.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class VipEntityInfo implements EntityInfo<Vip> {

    public static final String __DB_NAME = "Vip";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "Vip";
    public static final Class<Vip> __ENTITY_CLASS = Vip.class;
    public static final CursorFactory<Vip> __CURSOR_FACTORY = new VipCursor.Factory();
    static final VipIdGetter __ID_GETTER = new VipIdGetter();
    /**
     * Must stay above the Property fields: static initializers run top to bottom, so moving this
     * below them would give each Property a null owning entity.
     */
    public static final VipEntityInfo __INSTANCE = new VipEntityInfo();
    /**
     * Arguments are owner, ordinal, model property id, type, name, the id flag and the database
     * name; the true flag makes innerId the entity's long primary key.
     */
    public static final Property<Vip> innerId = new Property<>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");
    public static final Property<Vip> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<Vip> px = new Property<>(__INSTANCE, 2, 3, Integer.class, "px");
    public static final Property<Vip> vipCode = new Property<>(__INSTANCE, 3, 4, String.class, "vipCode");
    public static final Property<Vip> vipName = new Property<>(__INSTANCE, 4, 5, String.class, "vipName");
    public static final Property<Vip> pinYin = new Property<>(__INSTANCE, 5, 6, String.class, "pinYin");
    public static final Property<Vip> mobilePhone = new Property<>(__INSTANCE, 6, 7, String.class, "mobilePhone");
    public static final Property<Vip> tag = new Property<>(__INSTANCE, 7, 8, String.class, "tag");
    public static final Property<Vip> wechat = new Property<>(__INSTANCE, 8, 9, String.class, "wechat");
    public static final Property<Vip> qq = new Property<>(__INSTANCE, 9, 10, String.class, "qq");
    public static final Property<Vip> address = new Property<>(__INSTANCE, 10, 11, String.class, "address");
    public static final Property<Vip> email = new Property<>(__INSTANCE, 11, 12, String.class, "email");
    public static final Property<Vip> telephone = new Property<>(__INSTANCE, 12, 13, String.class, "telephone");
    public static final Property<Vip> allowCredit = new Property<>(__INSTANCE, 13, 14, Boolean.class, "allowCredit");
    public static final Property<Vip> maxCredit = new Property<>(__INSTANCE, 14, 15, Double.class, "maxCredit");
    public static final Property<Vip> accountBalance = new Property<>(__INSTANCE, 15, 16, Double.class, "accountBalance");
    /**
     * Ordinal and model id can differ: backMoney sits at ordinal 16 but carries id 23, and
     * enableFlag at ordinal 25 carries id 21. Ordinals follow declaration order while ids stay as
     * assigned, so neither should be renumbered to match the other.
     */
    public static final Property<Vip> backMoney = new Property<>(__INSTANCE, 16, 23, Double.class, "backMoney");
    public static final Property<Vip> description = new Property<>(__INSTANCE, 17, 17, String.class, "description");
    public static final Property<Vip> firstCreditTime = new Property<>(__INSTANCE, 18, 18, Date.class, "firstCreditTime");
    public static final Property<Vip> lastBoughtTime = new Property<>(__INSTANCE, 19, 19, Date.class, "lastBoughtTime");
    public static final Property<Vip> lastBalanceClearTime = new Property<>(__INSTANCE, 20, 20, Date.class, "lastBalanceClearTime");
    public static final Property<Vip> lastBalanceTime = new Property<>(__INSTANCE, 21, 24, Date.class, "lastBalanceTime");
    public static final Property<Vip> lastOptTime = new Property<>(__INSTANCE, 22, 22, Date.class, "lastOptTime");
    public static final Property<Vip> lastYkTime = new Property<>(__INSTANCE, 23, 25, Date.class, "lastYkTime");
    public static final Property<Vip> lastTkTime = new Property<>(__INSTANCE, 24, 26, Date.class, "lastTkTime");
    public static final Property<Vip> enableFlag = new Property<>(__INSTANCE, 25, 21, Boolean.class, "enableFlag");
    /**
     * Kept in ordinal order, so each property's index here equals its ordinal, 0 through 25; a new
     * property needs both an entry here and the next free ordinal.
     */
    public static final Property<Vip>[] __ALL_PROPERTIES = new Property[]{
        innerId,
        id,
        px,
        vipCode,
        vipName,
        pinYin,
        mobilePhone,
        tag,
        wechat,
        qq,
        address,
        email,
        telephone,
        allowCredit,
        maxCredit,
        accountBalance,
        backMoney,
        description,
        firstCreditTime,
        lastBoughtTime,
        lastBalanceClearTime,
        lastBalanceTime,
        lastOptTime,
        lastYkTime,
        lastTkTime,
        enableFlag
    };
    /**
     * Same object as innerId, so getIdProperty and VipIdGetter agree on which field is the key.
     */
    public static final Property<Vip> __ID_PROPERTY = innerId;

    @Override
    public Property<Vip>[] getAllProperties() {
      return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Vip> getCursorFactory() {
      return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Vip> getIdGetter() {
      return __ID_GETTER;
    }

    @Override
    public Property<Vip> getIdProperty() {
      return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
      return __DB_NAME;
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
    public Class<Vip> getEntityClass() {
      return __ENTITY_CLASS;
    }

    static final class VipIdGetter implements IdGetter<Vip> {

        /**
         * Reads innerId from the given object, which must not be null, and returns it as the
         * store's key.
         */
        @Override
        public long getId(Vip object) {
            return object.getInnerId();
        }
    }
}
