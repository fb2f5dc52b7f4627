/*
 * Turns a SalePut into one ObjectBox record through a fixed series of collect calls that share the
 * native cursor handle. put first stores any unsaved Vip or Employee target through that entity's
 * own cursor, then streams the fields. The first call carries PUT_FLAG_FIRST, the middle calls
 * carry flags 0, and the last carries the entity id with PUT_FLAG_COMPLETE and returns the stored
 * id. That id goes back into the entity before its lines are applied. Factory lets the store build
 * this cursor from a transaction and a handle.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.Date;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Writes a SalePut into the store with the property ids of SalePutInfo, then applies its lines.
 */
public final class SalePutCursor extends Cursor<SalePut> {

    /**
     * Property ids are read once from SalePutInfo. Each collect call pairs one of them with a
     * value, and that id picks the property the value is stored under.
     */
    private static final int __ID_salePutCode = SalePutInfo.salePutCode.id;
    private static final int __ID_totalPrice = SalePutInfo.totalPrice.id;
    private static final int __ID_totalWeight = SalePutInfo.totalWeight.id;
    private static final int __ID_totalCount = SalePutInfo.totalCount.id;
    private static final int __ID_unpackTotalCount = SalePutInfo.unpackTotalCount.id;
    private static final int __ID_unpackTotalWeight = SalePutInfo.unpackTotalWeight.id;
    private static final int __ID_unpackTotalMoney = SalePutInfo.unpackTotalMoney.id;
    private static final int __ID_peelTotalCount = SalePutInfo.peelTotalCount.id;
    private static final int __ID_peelTotalWeight = SalePutInfo.peelTotalWeight.id;
    private static final int __ID_basketTotalCount = SalePutInfo.basketTotalCount.id;
    private static final int __ID_basketTotalMoney = SalePutInfo.basketTotalMoney.id;
    private static final int __ID_extraTotalCount = SalePutInfo.extraTotalCount.id;
    private static final int __ID_extraTotalMoney = SalePutInfo.extraTotalMoney.id;
    private static final int __ID_description = SalePutInfo.description.id;
    private static final int __ID_createdTime = SalePutInfo.createdTime.id;
    private static final int __ID_vipName = SalePutInfo.vipName.id;
    private static final int __ID_employeeName = SalePutInfo.employeeName.id;
    private static final int __ID_vipId = SalePutInfo.vipId.id;
    private static final int __ID_employeeId = SalePutInfo.employeeId.id;
    /**
     * These two ids hold the target ids of vipToOne and employeeToOne, not the vipId and
     * employeeId strings.
     */
    private static final int __ID_vipToOneId = SalePutInfo.vipToOneId.id;
    private static final int __ID_employeeToOneId = SalePutInfo.employeeToOneId.id;

    /**
     * The base class keeps the handle as cursor, which every collect call in put receives.
     */
    public SalePutCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SalePutInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SalePut entity) {
        return entity.getId();
    }

    @Override
    public final long put(SalePut entity) {
        ToOne<Vip> vipToOne = entity.vipToOne;
        // internalRequiresPutTarget is true when a target object is attached but not yet stored.
        // Putting it here gives it an id before getTargetId is read further down.
        if (vipToOne != null && vipToOne.internalRequiresPutTarget()) {
            Cursor<Vip> targetCursor = getRelationTargetCursor(Vip.class);
            try {
                vipToOne.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally means a failing put of the Vip still releases its cursor
                // before the exception leaves put.
                targetCursor.close();
            }
        }
        ToOne<Employee> employeeToOne = entity.employeeToOne;
        if (employeeToOne != null && employeeToOne.internalRequiresPutTarget()) {
            Cursor<Employee> targetCursor = getRelationTargetCursor(Employee.class);
            try {
                employeeToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Property id 0 leaves a null value out of the record.
        String salePutCode = entity.getSalePutCode();
        String description = entity.getDescription();
        String vipName = entity.getVipName();
        String employeeName = entity.getEmployeeName();
        // The first call sends four strings with key 0 under PUT_FLAG_FIRST, which begins the
        // record; the key that decides which record it becomes comes only in the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                salePutCode != null ? __ID_salePutCode : 0, salePutCode,
                description != null ? __ID_description : 0, description,
                vipName != null ? __ID_vipName : 0, vipName,
                employeeName != null ? __ID_employeeName : 0, employeeName);
        Date createdTime = entity.getCreatedTime();
        // The long slots carry the two relation ids and the zero pairs are unused slots. The three
        // double slots take the first three totals.
        collect002033(cursor, 0, 0,
                __ID_vipToOneId, entity.vipToOne.getTargetId(), __ID_employeeToOneId, entity.employeeToOne.getTargetId(),
                0, 0, 0, 0, 0, 0,
                __ID_totalPrice, entity.getTotalPrice(), __ID_totalWeight, entity.getTotalWeight(),
                __ID_totalCount, entity.getTotalCount());
        // createdTime goes in a long slot as milliseconds, so a Date 1.5 seconds past the epoch is
        // stored as 1500. When the date is null, its id is 0 and nothing is written.
        collect002033(cursor, 0, 0,
                createdTime != null ? __ID_createdTime : 0, createdTime != null ? createdTime.getTime() : 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                __ID_unpackTotalCount, entity.getUnpackTotalCount(), __ID_unpackTotalWeight, entity.getUnpackTotalWeight(),
                __ID_unpackTotalMoney, entity.getUnpackTotalMoney());
        // Middle calls pass key 0 and flags 0, so they only add properties to the record already
        // begun.
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_peelTotalCount, entity.getPeelTotalCount(), __ID_peelTotalWeight, entity.getPeelTotalWeight(),
                __ID_basketTotalCount, entity.getBasketTotalCount());
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_basketTotalMoney, entity.getBasketTotalMoney(), __ID_extraTotalCount, entity.getExtraTotalCount(),
                __ID_extraTotalMoney, entity.getExtraTotalMoney());
        String vipId = entity.getVipId();
        String employeeId = entity.getEmployeeId();
        // The closing call passes the entity id as key with PUT_FLAG_COMPLETE. Key 0 makes the
        // store assign a new id, a non-zero key rewrites that record, and in both cases the id is
        // returned.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                vipId != null ? __ID_vipId : 0, vipId,
                employeeId != null ? __ID_employeeId : 0, employeeId,
                0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // The id must be set before checkApplyToManyToDb runs, since the SalePutDetail rows are
        // linked to it.
        entity.setId(id);
        // Attaches the store so the entity's relations can be resolved after this put.
        entity.__boxStore = boxStoreForEntities;
        checkApplyToManyToDb(entity.salePutDetailToMany, SalePutDetail.class);
        return id;
    }

    /**
     * Lets the store create a SalePutCursor around a native handle. It keeps no state of its own.
     */
    static final class Factory implements CursorFactory<SalePut> {
        @Override
        public Cursor<SalePut> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SalePutCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
