/*
 * Writes Shift objects into ObjectBox. The static block copies each property's numeric id from
 * ShiftInfo, and put hands every non-key field to one native collect call in the slots that call
 * expects. ShiftInfo's static setup has to run first, since the column ids are read from its
 * Property objects. CursorFactory lets the store build a cursor for each transaction.
 */
package com.belmero.czb.hd.shift.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class ShiftCursor extends Cursor<Shift> {
    private static final ShiftInfo.IdGetter ID_GETTER;
    private static final int idColumn;
    private static final int onDutyTimeColumn;
    private static final int offDutyTimeColumn;
    private static final int createdUserColumn;

    static {
        ID_GETTER = ShiftInfo.__ID_GETTER;
        idColumn = ShiftInfo.id.id;
        onDutyTimeColumn = ShiftInfo.onDutyTime.id;
        offDutyTimeColumn = ShiftInfo.offDutyTime.id;
        createdUserColumn = ShiftInfo.createdUser.id;
    }

    public ShiftCursor(final Transaction transaction, final long cursorHandle, final BoxStore boxStore) {
        super(transaction, cursorHandle, ShiftInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(final Shift shift) {
        // Goes through ShiftInfo's getter, so the key is innerId, not the String id.
        return ShiftCursor.ID_GETTER.getId(shift);
    }

    @Override
    public final long put(final Shift shift) {
        // A property id of 0 marks the value as absent for the native store
        final String id = shift.getId();
        // For example, a null id gives slot 0, so nothing is stored for it, while a set id goes to
        // column 2.
        final int idSlot = (id != null) ? ShiftCursor.idColumn : 0;
        final String createdUser = shift.getCreatedUser();
        final int createdUserSlot = (createdUser != null) ? ShiftCursor.createdUserColumn : 0;
        final Date onDutyTime = shift.getOnDutyTime();
        final int onDutyTimeSlot = (onDutyTime != null) ? ShiftCursor.onDutyTimeColumn : 0;
        final Date offDutyTime = shift.getOffDutyTime();
        final int offDutyTimeSlot = (offDutyTime != null) ? ShiftCursor.offDutyTimeColumn : 0;
        // Both strings fill the first string slots and both dates go as epoch milliseconds in long
        // slots; every unused slot is passed as 0 or null.
        final long collect313311 = Cursor.collect313311(cursor, shift.getInnerId(), 3, idSlot, id, createdUserSlot, createdUser, 0, null, 0, null, onDutyTimeSlot, (onDutyTimeSlot != 0) ? onDutyTime.getTime() : 0L, offDutyTimeSlot, (offDutyTimeSlot != 0) ? offDutyTime.getTime() : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the returned key back keeps the object tied to its stored row, so a later put of
        // the same object updates that row instead of inserting a new one.
        shift.setInnerId(collect313311);
        return collect313311;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<Shift> {
        @Override
        public Cursor<Shift> createCursor(final Transaction transaction, final long cursorHandle, final BoxStore boxStore) {
            return new ShiftCursor(transaction, cursorHandle, boxStore);
        }
    }
}
