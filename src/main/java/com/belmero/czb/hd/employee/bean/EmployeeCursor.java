/*
 * Turns Employee objects into ObjectBox column writes inside a transaction. The static column ids
 * come from EmployeeEntityInfo's properties. put feeds the entity's values to them in two native
 * collect calls and writes the resulting key back into innerId. The nested factory lets the store
 * create a cursor for each transaction handle, and Employee fields without a property are never
 * written.
 */
package com.belmero.czb.hd.employee.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for de-/serializing entity objects to bytes.
 *
 * @see Cursor
 */
public final class EmployeeCursor extends Cursor<Employee> {
    /**
     * Each constant is the property id from EmployeeEntityInfo, for example 2 for id and 8 for
     * enableFlag. These values must stay equal to the ids declared there.
     */
    private final static int idColumn = EmployeeEntityInfo.id.id;
    private final static int employeeCodeColumn = EmployeeEntityInfo.employeeCode.id;
    private final static int employeeNameColumn = EmployeeEntityInfo.employeeName.id;
    private final static int passwordColumn = EmployeeEntityInfo.password.id;
    private final static int mobilePhoneColumn = EmployeeEntityInfo.mobilePhone.id;
    private final static int permissionColumn = EmployeeEntityInfo.permission.id;
    private final static int enableFlagColumn = EmployeeEntityInfo.enableFlag.id;

    @Override
    public final long getId(Employee entity) {
        // Delegates to the shared id getter, which reads innerId.
        return idGetter.getId(entity);
    }

    @Override
    public final long put(Employee entity) {
        String id = entity.getId();
        // A null value gets offset 0, which leaves that column out of the write. A non-null id is
        // written to column 2.
        int __idOffset = id != null ? idColumn : 0;
        String employeeCode = entity.getEmployeeCode();
        int __employeeCodeOffset = employeeCode != null ? employeeCodeColumn : 0;
        String employeeName = entity.getEmployeeName();
        int __employeeNameOffset = employeeName != null ? employeeNameColumn : 0;
        String password = entity.getPassword();
        int __passwordOffset = password != null ? passwordColumn : 0;
        // This first call passes the cursor handle, key 0, flag 1 and the first four string
        // columns.
        collect400000(cursor, 0, 1,
                __idOffset, id,
                __employeeCodeOffset, employeeCode,
                __employeeNameOffset, employeeName,
                __passwordOffset, password);
        String mobilePhone = entity.getMobilePhone();
        int __mobilePhoneOffset = mobilePhone != null ? mobilePhoneColumn : 0;
        String permission = entity.getPermission();
        int __permissionOffset = permission != null ? permissionColumn : 0;
        Boolean enableFlag = entity.getEnableFlag();
        // The value expression tests the offset first, so a null enableFlag is never unboxed. null
        // gives offset 0 and the column is skipped; TRUE writes 1 to column 8 and FALSE writes 0.
        int __enableFlagOffset = enableFlag != null ? enableFlagColumn : 0;
        // This second call passes the entity's current innerId and flag 2, the remaining two
        // strings and enableFlag, with unused slots filled by 0 or null. It returns the key the
        // record was stored under.
        long innerId = collect313311(cursor, entity.getInnerId(), 2,
                __mobilePhoneOffset, mobilePhone,
                __permissionOffset, permission,
                0, null,
                0, null,
                __enableFlagOffset, __enableFlagOffset != 0 && enableFlag ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the key back means a new Employee put with innerId 0 carries its assigned key
        // afterwards, so a later put updates the same record.
        entity.setInnerId(innerId);
        return innerId;
    }

    public EmployeeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmployeeEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * This class is registered as EmployeeEntityInfo.__CURSOR_FACTORY, and each call wraps the
     * native cursor handle it is given.
     */
    static final class EmployeeCursorFactory implements CursorFactory<Employee> {
        @Override
        public Cursor<Employee> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EmployeeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the ID of an employee entity.
     */
    private static final EmployeeEntityInfo.EmployeeIdGetter idGetter = EmployeeEntityInfo.__ID_GETTER;
}
