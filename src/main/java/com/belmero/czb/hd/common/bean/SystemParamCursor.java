/*
 * Writes SystemParam entities into an ObjectBox store. put reads the key and value strings and
 * pairs each with its property id. It sends both, plus the entity id, to the store in one collect
 * call, then writes the assigned id back into the entity. getId reads the id through the entity
 * info's id getter, and the nested factory builds a cursor for a given transaction.
 */
package com.belmero.czb.hd.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SystemParamCursor extends Cursor<SystemParam> {
    private static final SystemParamEntityInfo.SystemParamIdGetter idGetter = SystemParamEntityInfo.__ID_GETTER;
    private static final int keyId = SystemParamEntityInfo.key.id;
    private static final int valueId = SystemParamEntityInfo.value.id;

    public SystemParamCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SystemParamEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SystemParam entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SystemParam entity) {
        String key = entity.getKey();
        // A null string is sent with property id 0 in place of its column id.
        int __id = key != null ? keyId : 0;
        String value = entity.getValue();
        int __id2 = value != null ? valueId : 0;
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, __id, key, __id2, value, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class SystemParamCursorFactory implements io.objectbox.internal.CursorFactory<SystemParam> {
        @Override
        public Cursor<SystemParam> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SystemParamCursor(tx, cursor, boxStore);
        }
    }
}
