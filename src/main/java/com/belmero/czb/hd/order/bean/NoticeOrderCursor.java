/*
 * Writes NoticeOrder objects into ObjectBox through native collect calls. put first saves a Vip
 * target that still needs storing. It then sends the entity's columns in two string batches
 * flagged start and continue, followed by a final scalar batch that carries the key and returns
 * the row id. That id goes back into the entity, the store is attached, and pending detail-list
 * changes are applied; the nested factory lets the store create this cursor per transaction.
 */
package com.belmero.czb.hd.order.bean;

import com.belmero.czb.hd.vip.bean.Vip;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class NoticeOrderCursor extends Cursor<NoticeOrder> {

    /**
     * Reads innerId through the entity info, so getId reports the store key, not the string id.
     */
    private static final NoticeOrderInfo.NoticeOrderIdGetter ID_GETTER = NoticeOrderInfo.__ID_GETTER;

    /**
     * Property ids fetched once from NoticeOrderInfo; put passes one to mark a column present, or
     * 0 to skip it when the value is null.
     */
    private final static int __ID_id = NoticeOrderInfo.id.id;
    private final static int __ID_vipId = NoticeOrderInfo.vipId.id;
    private final static int __ID_orderCode = NoticeOrderInfo.orderCode.id;
    private final static int __ID_state = NoticeOrderInfo.state.id;
    private final static int __ID_device = NoticeOrderInfo.device.id;
    private final static int __ID_nickName = NoticeOrderInfo.nickName.id;
    private final static int __ID_aliasName = NoticeOrderInfo.aliasName.id;
    private final static int __ID_createdTime = NoticeOrderInfo.createdTime.id;
    private final static int __ID_description = NoticeOrderInfo.description.id;
    private final static int __ID_address = NoticeOrderInfo.address.id;
    private final static int __ID_vipToOne = NoticeOrderInfo.vipToOneId.id;

    public NoticeOrderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoticeOrderInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoticeOrder entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NoticeOrder entity) {
        {
            ToOne<Vip> relation = entity.vipToOne;
            // Puts the Vip first when the relation holds a target that needs storing, so
            // getTargetId later in put returns a real key. The target cursor is closed in finally
            // even if that put throws.
            if (relation != null && relation.internalRequiresPutTarget()) {
                Cursor<Vip> targetCursor = getRelationTargetCursor(Vip.class);
                try {
                    relation.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        // Each pair reads a value and its property id, and the id is 0 for null; for example, a
        // null orderCode gives __id2 = 0, so that column is skipped.
        int __id = entity.getId() != null ? __ID_id : 0;
        String id = entity.getId();
        int __id1 = entity.getVipId() != null ? __ID_vipId : 0;
        String vipId = entity.getVipId();
        int __id2 = entity.getOrderCode() != null ? __ID_orderCode : 0;
        String orderCode = entity.getOrderCode();
        int __id3 = entity.getDevice() != null ? __ID_device : 0;
        String device = entity.getDevice();
        // Flag 1 opens the multi-call write; the next call passes 0 to continue it.
        collect400000(cursor, 0, 1, __id, id, __id1, vipId, __id2, orderCode, __id3, device);
        int __id4 = entity.getNickName() != null ? __ID_nickName : 0;
        String nickName = entity.getNickName();
        int __id5 = entity.getAliasName() != null ? __ID_aliasName : 0;
        String aliasName = entity.getAliasName();
        int __id6 = entity.getDescription() != null ? __ID_description : 0;
        String description = entity.getDescription();
        int __id7 = entity.getAddress() != null ? __ID_address : 0;
        String address = entity.getAddress();
        collect400000(cursor, 0, 0, __id4, nickName, __id5, aliasName, __id6, description, __id7, address);
        int __id8 = entity.getCreatedTime() != null ? __ID_createdTime : 0;
        Date createdTime = entity.getCreatedTime();
        int __id9 = entity.getState() != null ? __ID_state : 0;
        Integer state = entity.getState();
        // Flag 2 completes the write with innerId as key. The (0, null) and trailing (0, 0) pairs
        // fill slots this entity does not use. createdTime.getTime and the unboxing of state run
        // only when their id is non-zero, so null values never throw here.
        long insertId = collect313311(cursor, entity.getInnerId(), 2,

                0, null,

                0, null,

                0, null,

                0, null,

                __ID_vipToOne, entity.vipToOne.getTargetId(), __id8, __id8 != 0 ? createdTime.getTime() : 0, __id9, __id9 != 0 ? state : 0,

                0, 0,

                0, 0,

                0, 0,

                0, 0,

                0, 0);
        // Writing the key back makes the next put of the same object update rather than insert.
        entity.setInnerId(insertId);
        attachBoxStore(entity);
        // Runs after the key is set so the detail links can refer to this order's key.
        checkApplyToManyToDb(entity.noticeOrderDetailToMany, NoticeOrderDetail.class);
        return insertId;
    }

    private void attachBoxStore(NoticeOrder object) {
        object.__boxStore = this.boxStoreForEntities;
    }

    /**
     * Handed out through the entity info so the store can build a cursor bound to a transaction
     * and a native cursor handle.
     */
    static final class NoticeOrderCursorFactory implements CursorFactory<NoticeOrder> {
        @Override
        public Cursor<NoticeOrder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoticeOrderCursor(tx, cursor, boxStore);
        }
    }
}
