/*
 * Writes VipSzType objects into an ObjectBox store in a single native call. Before writing, put
 * saves the related SzType if the ToOne needs it stored first, so the target id is known. It then
 * writes szTypeId, the target id and szMoney, copies the returned id back and attaches the store
 * to the entity. Property ids are read from VipSzTypeInfo in the static block.
 */
package com.belmero.czb.hd.sz.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class VipSzTypeCursor extends Cursor<VipSzType> {
    private static final VipSzTypeInfo.VipSzTypeIdGetter idGetter;
    private static final int szTypeIdProperty;
    private static final int szMoneyProperty;
    private static final int szTypeToOneProperty;

    public VipSzTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VipSzTypeInfo.__INSTANCE, boxStore);
    }

    private void attachBoxStore(VipSzType entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(VipSzType entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(VipSzType entity) {
        ToOne<SzType> szTypeToOneId = entity.szTypeToOne;
        // The target cursor is closed in finally, so it is released even if storing the related
        // SzType throws.
        if (szTypeToOneId != null && szTypeToOneId.internalRequiresPutTarget()) {
            Cursor<SzType> targetCursor = getRelationTargetCursor(SzType.class);
            try {
                szTypeToOneId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String szTypeId = entity.getSzTypeId();
        int __id = szTypeId != null ? szTypeIdProperty : 0;
        Double szMoney = entity.getSzMoney();
        int __id2 = szMoney != null ? szMoneyProperty : 0;
        // Flag 3 opens and completes the put in one call. An innerId of 0 creates a new object,
        // and a null szMoney is skipped through its 0 property id.
        long innerId = Cursor.collect313311(this.cursor, entity.getInnerId(), 3,
                __id, szTypeId, 0, null, 0, null, 0, null,
                szTypeToOneProperty, entity.szTypeToOne.getTargetId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, __id2, __id2 != 0 ? szMoney : 0);
        entity.setInnerId(innerId);
        this.attachBoxStore(entity);
        return innerId;
    }

    static {
        idGetter = VipSzTypeInfo.__ID_GETTER;
        szTypeIdProperty = VipSzTypeInfo.szTypeId.id;
        szMoneyProperty = VipSzTypeInfo.szMoney.id;
        szTypeToOneProperty = VipSzTypeInfo.szTypeToOneId.id;
    }

    static final class VipSzTypeCursorFactory implements CursorFactory<VipSzType> {
        VipSzTypeCursorFactory() {
        }

        @Override
        public Cursor<VipSzType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VipSzTypeCursor(tx, cursor, boxStore);
        }
    }
}
