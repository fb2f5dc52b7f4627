/*
 * Writes SzType objects into an ObjectBox store. put sends the non-null string properties in a
 * first native call. A second call then sends the timestamp, date, flags and money, completes the
 * write and returns the object id, which is copied into innerId. Property ids are read from
 * SzTypeInfo once at class load, and the nested factory lets the store create a cursor for each
 * transaction.
 */
package com.belmero.czb.hd.sz.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class SzTypeCursor extends Cursor<SzType> {
    private static final SzTypeInfo.SzTypeIdGetter idGetter = SzTypeInfo.__ID_GETTER;
    private static final int szTypeCodeProperty = SzTypeInfo.szTypeCode.id;
    private static final int idProperty = SzTypeInfo.id.id;
    private static final int szTypeNameProperty = SzTypeInfo.szTypeName.id;
    private static final int documentTypeProperty = SzTypeInfo.documentType.id;
    private static final int enableFlagProperty = SzTypeInfo.enableFlag.id;
    private static final int defaultFlagProperty = SzTypeInfo.defaultFlag.id;
    private static final int defaultMoneyProperty = SzTypeInfo.defaultMoney.id;
    private static final int createdTimeProperty = SzTypeInfo.createdTime.id;
    private static final int createdTimestampProperty = SzTypeInfo.createdTimestamp.id;

    public SzTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SzTypeInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SzType entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SzType entity) {
        String id = entity.getId();
        // A property id of 0 tells the native call to skip that slot, so a null field is left
        // unset instead of written; for example, a null szTypeCode gives __id2 = 0.
        int __id1 = id != null ? idProperty : 0;
        String szTypeCode = entity.getSzTypeCode();
        int __id2 = szTypeCode != null ? szTypeCodeProperty : 0;
        String szTypeName = entity.getSzTypeName();
        int __id3 = szTypeName != null ? szTypeNameProperty : 0;
        String documentType = entity.getDocumentType();
        int __id4 = documentType != null ? documentTypeProperty : 0;

        // Flag 1 opens the put with id 0 and only the four strings; the closing call below settles
        // the object id.
        Cursor.collect400000(cursor, 0, 1,
                __id1, id, __id2, szTypeCode, __id3, szTypeName, __id4, documentType);

        Long createdTimestamp = entity.getCreatedTimestamp();
        int __id5 = createdTimestamp != null ? createdTimestampProperty : 0;
        Date createdTime = entity.getCreatedTime();
        int __id6 = createdTime != null ? createdTimeProperty : 0;
        Boolean enableFlag = entity.getEnableFlag();
        int __id7 = enableFlag != null ? enableFlagProperty : 0;
        Boolean defaultFlag = entity.getDefaultFlag();
        int __id8 = defaultFlag != null ? defaultFlagProperty : 0;
        Double defaultMoney = entity.getDefaultMoney();
        int __id9 = defaultMoney != null ? defaultMoneyProperty : 0;
        // Flag 2 completes the put. An innerId of 0 asks ObjectBox for a new id; any other value
        // overwrites that object. Dates are stored as epoch milliseconds, booleans as 1 or 0, and
        // unused slots as zero or null.
        long innerId = Cursor.collect313311(this.cursor, entity.getInnerId(), 2, 0, (String)null,
                0, (String)null, 0, (String)null, 0,
                (byte[])null, __id5, __id5 != 0 ? createdTimestamp : 0, __id6, __id6 != 0 ? createdTime.getTime() : 0, __id7, (long)(__id7 != 0 && enableFlag? 1 : 0), __id8, (int)(__id8 != 0 && defaultFlag ? 1 : 0),
                0, 0, 0, 0, 0, 0.0F, __id9, __id9 != 0 ? defaultMoney  : 0);
        // Copying the id back means a later put of the same instance updates the stored object
        // instead of inserting a new one.
        entity.setInnerId(innerId);
        return innerId;
    }

    static final class SzTypeCursorFactory implements CursorFactory<SzType> {
        SzTypeCursorFactory() {
        }

        @Override
        public Cursor<SzType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SzTypeCursor(tx, cursor, boxStore);
        }
    }
}
