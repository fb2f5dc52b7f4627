/*
 * Describes the SalePut entity to ObjectBox: its database name and entity id, one Property per
 * persisted field, the cursor factory and id accessor, and its relations. Queries reference the
 * static Property constants, the ordered array gives ObjectBox the full field layout, and three
 * RelationInfo constants link a SalePut to one Vip and one Employee through stored target ids and
 * to many SalePutDetail rows through the detail's salePutToOneId. The getters just hand these
 * static values to ObjectBox.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.bean.EmployeeEntityInfo;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipEntityInfo;

import java.util.Date;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Central meta data and access to individual property meta data (its parameterized generic properties allow static type checks).<br>
 */
public final class SalePutInfo implements EntityInfo<SalePut> {
    public static final String __DB_NAME = "SalePut";

    /**
     * Must match the entity id recorded in the ObjectBox model for this type, just as each
     * Property's id below must match its model property id.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "SalePut";

    public static final Class<SalePut> __ENTITY_CLASS = SalePut.class;

    /**
     * ObjectBox uses this factory to create the SalePutCursor that reads and writes SalePut
     * objects.
     */
    public static final CursorFactory<SalePut> __CURSOR_FACTORY = new SalePutCursor.Factory();

    static final SalePutIdGetter __ID_GETTER = new SalePutIdGetter();

    /**
     * Declared before every Property and RelationInfo because Java runs static initializers in
     * textual order; moved below them, those constants would be built with a null entity
     * reference.
     */
    public final static SalePutInfo __INSTANCE = new SalePutInfo();

    /**
     * Arguments are ordinal, model property id, Java type and name, then for id an id flag and
     * database name; the ordinal is the index in __ALL_PROPERTIES while the model id is
     * independent, e.g. unpackTotalCount has ordinal 5 but id 15, and description has ordinal 14
     * but id 7.
     */
    public final static Property<SalePut> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SalePut> salePutCode = new Property<>(__INSTANCE, 1, 2, String.class, "salePutCode");

    public final static Property<SalePut> totalPrice = new Property<>(__INSTANCE, 2, 3, double.class, "totalPrice");

    public final static Property<SalePut> totalWeight = new Property<>(__INSTANCE, 3, 4, double.class, "totalWeight");

    public final static Property<SalePut> totalCount = new Property<>(__INSTANCE, 4, 5, double.class, "totalCount");

    public final static Property<SalePut> unpackTotalCount = new Property<>(__INSTANCE, 5, 15, double.class, "unpackTotalCount");

    public final static Property<SalePut> unpackTotalWeight = new Property<>(__INSTANCE, 6, 16, double.class, "unpackTotalWeight");

    public final static Property<SalePut> unpackTotalMoney = new Property<>(__INSTANCE, 7, 17, double.class, "unpackTotalMoney");

    public final static Property<SalePut> peelTotalCount = new Property<>(__INSTANCE, 8, 18, double.class, "peelTotalCount");

    public final static Property<SalePut> peelTotalWeight = new Property<>(__INSTANCE, 9, 19, double.class, "peelTotalWeight");

    public final static Property<SalePut> basketTotalCount = new Property<>(__INSTANCE, 10, 20, double.class, "basketTotalCount");

    public final static Property<SalePut> basketTotalMoney = new Property<>(__INSTANCE, 11, 22, double.class, "basketTotalMoney");

    public final static Property<SalePut> extraTotalCount = new Property<>(__INSTANCE, 12, 23, double.class, "extraTotalCount");

    public final static Property<SalePut> extraTotalMoney = new Property<>(__INSTANCE, 13, 24, double.class, "extraTotalMoney");

    public final static Property<SalePut> description = new Property<>(__INSTANCE, 14, 7, String.class, "description");

    public final static Property<SalePut> createdTime = new Property<>(__INSTANCE, 15, 8, Date.class, "createdTime");

    public final static Property<SalePut> vipName = new Property<>(__INSTANCE, 16, 9, String.class, "vipName");

    public final static Property<SalePut> employeeName = new Property<>(__INSTANCE, 17, 10, String.class, "employeeName");

    public final static Property<SalePut> vipId = new Property<>(__INSTANCE, 18, 11, String.class, "vipId");

    public final static Property<SalePut> employeeId = new Property<>(__INSTANCE, 19, 12, String.class, "employeeId");

    /**
     * vipToOneId and employeeToOneId hold the target object ids that the vipToOne and
     * employeeToOne relations below resolve against Vip and Employee.
     */
    public final static Property<SalePut> vipToOneId = new Property<>(__INSTANCE, 20, 13, long.class, "vipToOneId", true);

    public final static Property<SalePut> employeeToOneId = new Property<>(__INSTANCE, 21, 14, long.class, "employeeToOneId", true);

    /**
     * Index i must hold the property with ordinal i; the 22 entries run from id at 0 to
     * employeeToOneId at 21.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SalePut>[] __ALL_PROPERTIES = new Property[]{
        id,
        salePutCode,
        totalPrice,
        totalWeight,
        totalCount,
        unpackTotalCount,
        unpackTotalWeight,
        unpackTotalMoney,
        peelTotalCount,
        peelTotalWeight,
        basketTotalCount,
        basketTotalMoney,
        extraTotalCount,
        extraTotalMoney,
        description,
        createdTime,
        vipName,
        employeeName,
        vipId,
        employeeId,
        vipToOneId,
        employeeToOneId
    };

    /**
     * The same object as id, so getIdProperty and queries on id refer to a single Property.
     */
    public final static Property<SalePut> __ID_PROPERTY = id;

    /**
     * Supplies the entity's long id to ObjectBox by calling SalePut.getId.
     */
    static final class SalePutIdGetter implements IdGetter<SalePut> {
        @Override
        public long getId(SalePut object) {
            return object.getId();
        }
    }

    /** To-one relation "vipToOne". */
    public final static RelationInfo<SalePut, Vip> vipToOne =
        new RelationInfo<>(__INSTANCE, VipEntityInfo.__INSTANCE, vipToOneId, new SalePutVipToOne());

    /** To-one relation "employeeToOne". */
    public final static RelationInfo<SalePut, Employee> employeeToOne =
        new RelationInfo<>(__INSTANCE, EmployeeEntityInfo.__INSTANCE, employeeToOneId, new SalePutEmployeeToOne());

    /** To-many relation "salePutDetailToMany". */
    public final static RelationInfo<SalePut, SalePutDetail> salePutDetailToMany =
        new RelationInfo<>(__INSTANCE, SalePutDetailEntityInfo.__INSTANCE,
            new SalePutSalePutDetailsToMany(), SalePutDetailEntityInfo.salePutToOneId,
            new SalePutDetailSalePutRelation());

    /**
     * Returns the shared static array itself, not a copy, so writing into it would change the
     * layout every caller sees.
     */
    @Override
    public Property<SalePut>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SalePut> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SalePut> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SalePut> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SalePut> getEntityClass() {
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
}
