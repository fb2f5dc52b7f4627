/*
 * Writes a Supplier into the ObjectBox store one property at a time, using the property ids cached
 * from SupplierInfo. put splits the record over several native collect calls on the same cursor
 * handle: the first call opens the write, the middle ones add values, and the last one passes the
 * entity's key, commits, and returns the stored key. A null value is sent with property id 0 so
 * the store records nothing for it. The nested Factory lets the store create this cursor for a
 * transaction, and getId reads the key through SupplierInfo's id getter.
 */
package com.belmero.czb.hd.supplier.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor used to access the data in Supplier.
 */
public final class SupplierCursor extends Cursor<Supplier> {

    /**
     * Binds the cursor to a transaction and native handle, and ties it to SupplierInfo.__INSTANCE
     * so the store knows the entity's schema.
     */
    public SupplierCursor(Transaction tx, long cursor, BoxStore boxStore) {

        super(tx, cursor, SupplierInfo.__INSTANCE, boxStore);

    }

    /**
     * Cached so getId does not look up the getter on each call.
     */
    private static final SupplierInfo.SupplierIdGetter __ID_GETTER = SupplierInfo.__ID_GETTER;

    /**
     * Each property id is copied from SupplierInfo once; put sends these numbers with every value,
     * so they must stay in step with the Property definitions there.
     */
    private static final int __ID_id = SupplierInfo.id.id;

    private static final int __ID_supplierCode = SupplierInfo.supplierCode.id;

    private static final int __ID_supplierName = SupplierInfo.supplierName.id;

    private static final int __ID_pinYin = SupplierInfo.pinYin.id;

    private static final int __ID_accountBalance = SupplierInfo.accountBalance.id;

    private static final int __ID_rebate = SupplierInfo.rebate.id;

    private static final int __ID_mobilePhone = SupplierInfo.mobilePhone.id;

    private static final int __ID_tag = SupplierInfo.tag.id;

    private static final int __ID_wechat = SupplierInfo.wechat.id;

    private static final int __ID_qq = SupplierInfo.qq.id;

    private static final int __ID_address = SupplierInfo.address.id;

    private static final int __ID_email = SupplierInfo.email.id;

    private static final int __ID_telephone = SupplierInfo.telephone.id;

    private static final int __ID_description = SupplierInfo.description.id;

    private static final int __ID_px = SupplierInfo.px.id;

    private static final int __ID_enableFlag = SupplierInfo.enableFlag.id;

    private static final int __ID_lastSuppliedTime = SupplierInfo.lastSuppliedTime.id;

    private static final int __ID_lastBalanceClearTime = SupplierInfo.lastBalanceClearTime.id;

    private static final int __ID_lastOptTime = SupplierInfo.lastOptTime.id;

    private static final int __ID_lastYkTime = SupplierInfo.lastYkTime.id;

    private static final int __ID_lastTkTime = SupplierInfo.lastTkTime.id;

    /**
     * Returns innerId, the key; 0 on an object that has never been put.
     */
    @Override
    public final long getId(Supplier entity) {
        return __ID_GETTER.getId(entity);
    }

    /**
     * Registered as SupplierInfo.__CURSOR_FACTORY; the store calls it to open a SupplierCursor
     * inside a transaction.
     */
    static final class Factory implements CursorFactory<Supplier> {
        @Override
        public Cursor<Supplier> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SupplierCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Skipping a property by passing id 0 lets one call shape serve every mix of present and null
     * fields. For example, a supplier with only supplierName set and innerId 0 sends just that
     * name in the first call, empty slots after it, and the store assigns a new key such as 7.
     * That key is stored into innerId, so a later put sends 7 and overwrites the same record.
     */
    @Override
    public final long put(Supplier entity) {

        // A null string maps to property id 0, which tells the collect call to skip that slot.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String supplierCode = entity.getSupplierCode();
        int __id2 = supplierCode != null ? __ID_supplierCode : 0;
        String supplierName = entity.getSupplierName();
        int __id3 = supplierName != null ? __ID_supplierName : 0;
        String pinYin = entity.getPinYin();
        int __id4 = pinYin != null ? __ID_pinYin : 0;

        // flag 1 starts the put; the last call passes flag 2 to complete it and returns the stored id
        collect400000(this.cursor, 0, 1,
                __id, id, __id2, supplierCode, __id3, supplierName, __id4, pinYin);

        String mobilePhone = entity.getMobilePhone();
        int __id6 = mobilePhone != null ? __ID_mobilePhone : 0;
        String tag = entity.getTag();
        int __id7 = tag != null ? __ID_tag : 0;
        String wechat = entity.getWechat();
        int __id8 = wechat != null ? __ID_wechat : 0;
        String qq = entity.getQq();
        int __id9 = qq != null ? __ID_qq : 0;

        // Flag 0 adds these values to the write already opened by the first call without finishing
        // it.
        collect400000(this.cursor, 0, 0,
                __id6, mobilePhone, __id7, tag, __id8, wechat, __id9, qq);

        String address = entity.getAddress();
        int __id10 = address != null ? __ID_address : 0;
        String email = entity.getEmail();
        int __id11 = email != null ? __ID_email : 0;
        String telephone = entity.getTelephone();
        int __id12 = telephone != null ? __ID_telephone : 0;
        String description = entity.getDescription();
        int __id13 = description != null ? __ID_description : 0;

        collect400000(this.cursor, 0, 0,
                __id10, address, __id11, email, __id12, telephone, __id13, description);

        // Dates travel as epoch milliseconds from getTime(); a null Date keeps id 0 and its value
        // slot is sent as 0.
        Date lastSuppliedTime = entity.getLastSuppliedTime();
        int __id14 = lastSuppliedTime != null ? __ID_lastSuppliedTime : 0;
        Date lastBalanceClearTime = entity.getLastBalanceClearTime();
        int __id15 = lastBalanceClearTime != null ? __ID_lastBalanceClearTime : 0;
        Date lastOptTime = entity.getLastOptTime();
        int __id16 = lastOptTime != null ? __ID_lastOptTime : 0;

        Integer px = entity.getPx();
        int __id17 = px != null ? __ID_px : 0;
        // Booleans are sent as 1 or 0. The && checks the id first, so a null flag is never
        // unboxed.
        Boolean enableFlag = entity.getEnableFlag();
        int __id18 = enableFlag != null ? __ID_enableFlag : 0;

        // Read through the getter, so a balance that is null in the field may still reach the
        // store as the getter's default.
        Double accountBalance = entity.getAccountBalance();
        int __id19 = accountBalance != null ? __ID_accountBalance : 0;

        // The first four (id, value) pairs are left empty here, because only dates, numbers and
        // the flag are sent in this call.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? lastSuppliedTime.getTime() : 0, __id15, __id15 != 0 ? lastBalanceClearTime.getTime() : 0, __id16, __id16 != 0 ? lastOptTime.getTime() : 0, __id17, __id17 != 0 ? px.intValue() : 0, __id18, __id18 != 0 && enableFlag ? 1 : 0, 0, 0, 0, 0,
                __id19, __id19 != 0 ? accountBalance.doubleValue() : 0);

        Date lastYkTime = entity.getLastYkTime();
        int __id21 = lastYkTime != null ? __ID_lastYkTime : 0;
        Date lastTkTime = entity.getLastTkTime();
        int __id22 = lastTkTime != null ? __ID_lastTkTime : 0;

        Double rebate = entity.getRebate();
        int __id23 = rebate != null ? __ID_rebate : 0;

        // Only this call sends the entity's current key and flag 2, which completes the write and
        // yields the key actually stored.
        long __assignedId = collect313311(this.cursor, entity.getInnerId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __id21, __id21 != 0 ? lastYkTime.getTime() : 0, __id22, __id22 != 0 ? lastTkTime.getTime() : 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                __id23, __id23 != 0 ? rebate.doubleValue() : 0);

        // Written back so the in-memory object and the stored row share a key; without it every
        // put of a new object would insert a duplicate.
        entity.setInnerId(__assignedId);

        return __assignedId;

    }
}
