/*
 * Describes the Shift entity to ObjectBox: its name and entity id, the class, the five stored
 * properties, which of them is the key, and how cursors and ids are obtained. The order in the
 * static block matters: __INSTANCE is created before the Property objects because each one takes
 * it as its owner, and ShiftCursor reads its column ids from these fields.
 */
package com.belmero.czb.hd.shift.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class ShiftInfo implements EntityInfo<Shift> {
    public static final String __DB_NAME = "Shift";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "Shift";
    public static final Class<Shift> __ENTITY_CLASS;
    public static final CursorFactory<Shift> __CURSOR_FACTORY;
    static final IdGetter __ID_GETTER;
    public static final ShiftInfo __INSTANCE;
    public static final Property<Shift> innerId;
    public static final Property<Shift> id;
    public static final Property<Shift> onDutyTime;
    public static final Property<Shift> offDutyTime;
    public static final Property<Shift> createdUser;
    public static final Property<Shift>[] __ALL_PROPERTIES;
    public static final Property<Shift> __ID_PROPERTY;

    static {
        __ENTITY_CLASS = Shift.class;
        __CURSOR_FACTORY = new ShiftCursor.CursorFactory();
        __ID_GETTER = new IdGetter();
        __INSTANCE = new ShiftInfo();
        // Arguments are owner, ordinal, property id, Java type and name; the extra true marks
        // innerId as the id property, matching __ID_PROPERTY below.
        innerId = new Property<>(ShiftInfo.__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");
        id = new Property<>(ShiftInfo.__INSTANCE, 1, 2, String.class, "id");
        onDutyTime = new Property<>(ShiftInfo.__INSTANCE, 2, 3, Date.class, "onDutyTime");
        offDutyTime = new Property<>(ShiftInfo.__INSTANCE, 3, 4, Date.class, "offDutyTime");
        createdUser = new Property<>(ShiftInfo.__INSTANCE, 4, 5, String.class, "createdUser");
        // Array order follows the ordinals 0 to 4, so each property's index and ordinal agree.
        __ALL_PROPERTIES = new Property[]{ShiftInfo.innerId, ShiftInfo.id, ShiftInfo.onDutyTime, ShiftInfo.offDutyTime, ShiftInfo.createdUser};
        __ID_PROPERTY = ShiftInfo.innerId;
    }

    @Override
    public Property<Shift>[] getAllProperties() {
        return ShiftInfo.__ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Shift> getCursorFactory() {
        return ShiftInfo.__CURSOR_FACTORY;
    }

    @Override
    public Class<Shift> getEntityClass() {
        return ShiftInfo.__ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.IdGetter<Shift> getIdGetter() {
        return ShiftInfo.__ID_GETTER;
    }

    @Override
    public Property<Shift> getIdProperty() {
        return ShiftInfo.__ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Same value as __DB_NAME and __ENTITY_NAME, but returned as a literal instead of read
        // from those fields.
        return "Shift";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written as a literal.
        return 12;
    }

    @Override
    public String getEntityName() {
        return "Shift";
    }

    static final class IdGetter implements io.objectbox.internal.IdGetter<Shift> {
        @Override
        public long getId(final Shift shift) {
            // The key read here is the same field that ShiftCursor.put writes back after storing.
            return shift.getInnerId();
        }
    }
}
