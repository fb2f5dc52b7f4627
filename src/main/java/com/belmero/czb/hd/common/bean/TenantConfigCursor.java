/*
 * Writes TenantConfig entities into an ObjectBox store. put pairs the key and val strings with
 * their property ids and passes them with the entity id in one collect call. It then sets the
 * returned id on the entity. The nested factory lets the store create this cursor for a
 * transaction.
 */
package com.belmero.czb.hd.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TenantConfigCursor extends Cursor<TenantConfig> {
    private static final TenantConfigEntityInfo.TenantConfigIdGetter idGetter = TenantConfigEntityInfo.__ID_GETTER;
    private static final int keyId = TenantConfigEntityInfo.key.id;
    private static final int valueId = TenantConfigEntityInfo.val.id;

    public TenantConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TenantConfigEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TenantConfig entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TenantConfig entity) {
        String key = entity.getKey();
        int __id = key != null ? keyId : 0;
        String val = entity.getVal();
        int __id2 = val != null ? valueId : 0;
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id, key, __id2, val, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writing the assigned id back means ObjectBox treats a later put of the same object as an
        // update rather than a new insert.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class TenantConfigCursorFactory implements io.objectbox.internal.CursorFactory<TenantConfig> {
        @Override
        public Cursor<TenantConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TenantConfigCursor(tx, cursor, boxStore);
        }
    }
}
