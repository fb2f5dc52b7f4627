/*
 * Writes Dg objects into an ObjectBox store by turning each field into a (property id, value) pair
 * and passing the pairs to the native cursor across three collect calls. The property ids are read
 * from DgEntityInfo at class load. The factory lets the store create a cursor for each
 * transaction. The key that tells new objects from stored ones is innerId, read through
 * DgEntityInfo's getter.
 */
package com.belmero.czb.hd.dg.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class DgCursor extends Cursor<Dg> {

    /**
     * Exposed as DgEntityInfo.__CURSOR_FACTORY; the store calls it to bind a new DgCursor to a
     * transaction and a native cursor handle.
     */
    static final class DgCursorFactory implements io.objectbox.internal.CursorFactory<Dg> {
        @Override
        public Cursor<Dg> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DgCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final com.belmero.czb.hd.dg.bean.DgEntityInfo.DgIdGetter idGetter = com.belmero.czb.hd.dg.bean.DgEntityInfo.__ID_GETTER;

    /**
     * Each id must equal the second number in the matching DgEntityInfo Property, for example
     * dgCode's 3; put sends these ids as the slot ids of the native record.
     */
    private static final int idPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.id.id;
    private static final int dgCodePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.dgCode.id;
    private static final int dgNamePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.dgName.id;
    private static final int mobilePhonePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.mobilePhone.id;
    private static final int permissionPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.permission.id;
    private static final int pinyinPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.pinyin.id;
    private static final int enableFlagPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.enableFlag.id;
    private static final int dgTypePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.dgType.id;
    private static final int packagePricePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.packagePrice.id;
    private static final int weightPricePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.weightPrice.id;
    private static final int moneyRatioPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.moneyRatio.id;
    private static final int createdTimePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.createdTime.id;
    private static final int lastDgTimePropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.lastDgTime.id;
    private static final int totalDgMoneyPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.totalDgMoney.id;
    private static final int totalDgTimesPropertyId = com.belmero.czb.hd.dg.bean.DgEntityInfo.totalDgTimes.id;

    public DgCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, com.belmero.czb.hd.dg.bean.DgEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * Returns innerId through DgEntityInfo's getter, the key the store uses for this entity.
     */
    @Override
    public final long getId(Dg entity) {
        return idGetter.getId(entity);
    }

    /**
     * Stores every persisted field and returns the key. A null field gets property id 0, which
     * marks its slot unused so the value is skipped. Each value expression checks that id before
     * unboxing, so a null boxed field never throws.
     */
    @Override
    public final long put(Dg entity) {
        String id = entity.getId();
        int idPropertyId1 = id != null ? idPropertyId : 0;
        String dgCode = entity.getDgCode();
        int dgCodePropertyId1 = dgCode != null ? dgCodePropertyId : 0;
        String dgName = entity.getDgName();
        int dgNamePropertyId1 = dgName != null ? dgNamePropertyId : 0;
        String mobilePhone = entity.getMobilePhone();
        int mobilePhonePropertyId1 = mobilePhone != null ? mobilePhonePropertyId : 0;
        // First call (flag 1, key 0) starts the record with the four String fields.
        collect400000(this.cursor, 0, 1, idPropertyId1, id, dgCodePropertyId1, dgCode, dgNamePropertyId1, dgName, mobilePhonePropertyId1, mobilePhone);
        String permission = entity.getPermission();
        int permissionPropertyId1 = permission != null ? permissionPropertyId : 0;
        String pinyin = entity.getPinyin();
        int pinyinPropertyId1 = pinyin != null ? pinyinPropertyId : 0;
        Date createdTime1 = entity.getCreatedTime();
        int createdTimePropertyId1 = createdTime1 != null ? createdTimePropertyId : 0;
        Date lastDgTime2 = entity.getLastDgTime();
        int lastDgTimePropertyId1 = lastDgTime2 != null ? lastDgTimePropertyId : 0;
        Integer dgType1 = entity.getDgType();
        int dgTypePropertyId1 = dgType1 != null ? dgTypePropertyId : 0;
        Integer totalDgTimes1 = entity.getTotalDgTimes();
        int totalDgTimesPropertyId1 = totalDgTimes1 != null ? totalDgTimesPropertyId : 0;
        Boolean enableFlag1 = entity.getEnableFlag();
        int enableFlagPropertyId1 = enableFlag1 != null ? enableFlagPropertyId : 0;
        Double packagePrice1 = entity.getPackagePrice();
        int packagePricePropertyId1 = packagePrice1 != null ? packagePricePropertyId : 0;
        // Middle call (flag 0) adds the other Strings and scalars. Dates go in as epoch
        // milliseconds and the Boolean as 1 or 0: enableFlag false sends (enableFlagPropertyId,
        // 0), while null sends (0, 0) and stores nothing. Pairs of 0 and null fill slots this
        // entity has no field for.
        collect313311(this.cursor, 0, 0, permissionPropertyId1, permission, pinyinPropertyId1, pinyin, 0, null, 0, null, createdTimePropertyId1, createdTimePropertyId1 != 0 ? createdTime1.getTime() : 0, lastDgTimePropertyId1, lastDgTimePropertyId1 != 0 ? lastDgTime2.getTime() : 0, dgTypePropertyId1, dgTypePropertyId1 != 0 ? dgType1 : 0, totalDgTimesPropertyId1, totalDgTimesPropertyId1 != 0 ? totalDgTimes1 : 0, enableFlagPropertyId1, enableFlagPropertyId1 != 0 && enableFlag1 ? 1 : 0, 0, 0, 0, 0, packagePricePropertyId1, packagePricePropertyId1 != 0 ? packagePrice1 : 0);
        Double weightPrice1 = entity.getWeightPrice();
        int weightPricePropertyId1 = weightPrice1 != null ? weightPricePropertyId : 0;
        Double moneyRatio1 = entity.getMoneyRatio();
        int moneyRatioPropertyId1 = moneyRatio1 != null ? moneyRatioPropertyId : 0;
        Double totalDgMoney1 = entity.getTotalDgMoney();
        int totalDgMoneyPropertyId1 = totalDgMoney1 != null ? totalDgMoneyPropertyId : 0;
        // Last call (flag 2) passes the current innerId and the three remaining Doubles, then
        // completes the write. With innerId 0 the store assigns a new key; otherwise it overwrites
        // that record.
        long insertId = collect002033(this.cursor, entity.getInnerId(), 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, weightPricePropertyId1, weightPricePropertyId1 != 0 ? weightPrice1 : 0 , moneyRatioPropertyId1, moneyRatioPropertyId1 != 0 ? moneyRatio1 : 0 , totalDgMoneyPropertyId1, totalDgMoneyPropertyId1 != 0 ? totalDgMoney1 : 0 );
        // Writes the key back so the object now counts as stored.
        entity.setInnerId(insertId);
        return insertId;
    }
}
