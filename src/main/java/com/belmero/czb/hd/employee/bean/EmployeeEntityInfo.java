/*
 * Describes the Employee entity to ObjectBox: its database and entity names, entity id 4, eight
 * stored properties with innerId as the key, the id getter and the cursor factory. Static fields
 * are initialized in declaration order. So __INSTANCE exists before the Property objects that
 * reference it, and __ALL_PROPERTIES is built after them.
 */
package com.belmero.czb.hd.employee.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 职员
 */
public final class EmployeeEntityInfo implements EntityInfo<Employee> {

    public final static String __DB_NAME = "Employee";

    /**
     * The getters below return the same literals as these constants, so a change to one must be
     * made to the other as well.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "Employee";

    public final static Class<Employee> __ENTITY_CLASS = Employee.class;

    public final static CursorFactory<Employee> __CURSOR_FACTORY = new EmployeeCursor.EmployeeCursorFactory();

    final static EmployeeIdGetter __ID_GETTER = new EmployeeIdGetter();

    /**
     * This must come before the Property fields, which take it as their owner; declared after
     * them, they would receive null.
     */
    public final static EmployeeEntityInfo __INSTANCE = new EmployeeEntityInfo();

    /**
     * The arguments are owner, ordinal 0, property id 1, type, name, the key flag true and the
     * database name. innerId is the only property marked as key.
     */
    public final static Property<Employee> innerId = new Property<Employee>(__INSTANCE, 0, 1, long.class, "innerId", true, "innerId");

    /**
     * Ordinals run 0 to 7 and ids 1 to 8 in declaration order. EmployeeCursor uses these ids as
     * column numbers.
     */
    public final static Property<Employee> id = new Property<Employee>(__INSTANCE, 1, 2, String.class, "id");

    /**
     * 员工编号
     */
    public final static Property<Employee> employeeCode = new Property<Employee>(__INSTANCE, 2, 3, String.class, "employeeCode");

    /**
     * 员工姓名
     */
    public final static Property<Employee> employeeName = new Property<Employee>(__INSTANCE, 3, 4, String.class, "employeeName");

    public final static Property<Employee> password = new Property<Employee>(__INSTANCE, 4, 5, String.class, "password");

    /**
     * 手机号码
     */
    public final static Property<Employee> mobilePhone = new Property<Employee>(__INSTANCE, 5, 6, String.class, "mobilePhone");

    /**
     * 权限
     */
    public final static Property<Employee> permission = new Property<Employee>(__INSTANCE, 6, 7, String.class, "permission");
    /**
     * The type is a boxed Boolean, which matches the cursor's null check before it writes the
     * flag.
     */
    public final static Property<Employee> enableFlag = new Property<Employee>(__INSTANCE, 7, 8, Boolean.class, "enableFlag");

    @Override
    public String getDbName() {
        return "Employee";
    }

    @Override
    public String getEntityName() {
        return "Employee";
    }

    @Override
    public Class<Employee> getEntityClass() {
        return Employee.class;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Property<Employee>[] getAllProperties() {
        // Returns the shared static array itself rather than a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Employee> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Employee> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Employee> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the ID of an employee entity.
     */
    static final class EmployeeIdGetter implements IdGetter<Employee> {
        @Override
        public long getId(Employee object) {
            // The key is innerId, which is 0 for an employee not yet stored.
            return object.getInnerId();
        }
    }

    /**
     * Declared after all eight properties because static fields initialize top to bottom; placed
     * above them, the array would hold nulls. Its order matches ordinals 0 to 7.
     */
    public final static Property<Employee>[] __ALL_PROPERTIES = new Property[]{
            innerId,
            id,
            employeeCode,
            employeeName,
            password,
            mobilePhone,
            permission,
            enableFlag
    };

    /**
     * innerId also serves as the id property returned by getIdProperty.
     */
    public final static Property<Employee> __ID_PROPERTY = innerId;

}
