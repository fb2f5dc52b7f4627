/*
 * Writes NoticeOrderDetail objects into ObjectBox with native collect calls. put saves the parent
 * NoticeOrder first if the ToOne needs it, then sends the string columns in two calls and the
 * relation id with the numeric columns in a third. The last call carries the key and returns the
 * row id. The id is written back and the store attached; unlike NoticeOrderCursor, there is no
 * ToMany to apply.
 */
package com.belmero.czb.hd.order.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class NoticeOrderDetailCursor extends Cursor<NoticeOrderDetail> {

    /**
     * Yields innerId, the store key.
     */
    private static final NoticeOrderDetailEntityInfo.NoticeOrderDetailIdGetter ID_GETTER = NoticeOrderDetailEntityInfo.__ID_GETTER;

    /**
     * Property ids from the entity info; for example, productCode maps to 15 there, not to its
     * ordinal 12.
     */
    private final static int __ID_id = NoticeOrderDetailEntityInfo.id.id;
    private final static int __ID_orderId = NoticeOrderDetailEntityInfo.orderId.id;
    private final static int __ID_productId = NoticeOrderDetailEntityInfo.productId.id;
    private final static int __ID_px = NoticeOrderDetailEntityInfo.px.id;
    private final static int __ID_productCount = NoticeOrderDetailEntityInfo.productCount.id;
    private final static int __ID_productWeight = NoticeOrderDetailEntityInfo.productWeight.id;
    private final static int __ID_productPrice = NoticeOrderDetailEntityInfo.productPrice.id;
    private final static int __ID_productMoney = NoticeOrderDetailEntityInfo.productMoney.id;
    private final static int __ID_productName = NoticeOrderDetailEntityInfo.productName.id;
    private final static int __ID_productSaleMode = NoticeOrderDetailEntityInfo.productSaleMode.id;
    private final static int __ID_noticeOrderToOne = NoticeOrderDetailEntityInfo.noticeOrderToOneId.id;
    private final static int __ID_productCode = NoticeOrderDetailEntityInfo.productCode.id;

    public NoticeOrderDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoticeOrderDetailEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoticeOrderDetail entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NoticeOrderDetail entity) {
        {
            ToOne<NoticeOrder> relation = entity.noticeOrderToOne;
            // Saves a parent order that still needs storing so getTargetId below returns its real
            // key; the parent cursor is closed even on failure.
            if (relation != null && relation.internalRequiresPutTarget()) {
                Cursor<NoticeOrder> targetCursor = getRelationTargetCursor(NoticeOrder.class);
                try {
                    relation.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        int __id = entity.getId() != null ? __ID_id : 0;
        String id = entity.getId();
        int __id1 = entity.getOrderId() != null ? __ID_orderId : 0;
        String orderId = entity.getOrderId();
        int __id2 = entity.getProductId() != null ? __ID_productId : 0;
        String productId = entity.getProductId();
        int __id3 = entity.getProductName() != null ? __ID_productName : 0;
        String productName = entity.getProductName();
        // Flag 1 starts the write; later calls pass 0 until the last one passes 2.
        collect400000(cursor, 0, 1, __id, id, __id1, orderId, __id2, productId, __id3, productName);
        // A fifth string needs a second string call, and strings must precede the scalars.
        int __id10 = entity.getProductCode() != null ? __ID_productCode : 0;
        collect400000(cursor, 0, 0, __id10, entity.getProductCode(), 0, null, 0, null, 0, null);
        int __id4 = entity.getPx() != null ? __ID_px : 0;
        int __id5 = entity.getProductCount() != null ? __ID_productCount : 0;
        int __id6 = entity.getProductWeight() != null ? __ID_productWeight : 0;
        int __id7 = entity.getProductPrice() != null ? __ID_productPrice : 0;
        // Carries the relation id and px in long slots, then three unused float pairs, then count,
        // weight and price in double slots. Each value is unboxed only when its id is non-zero, so
        // nulls never throw.
        collect002033(cursor, 0, 0, __ID_noticeOrderToOne, entity.noticeOrderToOne.getTargetId(), __id4, __id4 != 0 ? entity.getPx() : 0,

                0, 0, 0, 0, 0, 0, __id5, __id5 != 0 ? entity.getProductCount() : 0, __id6, __id6 != 0 ? entity.getProductWeight() : 0, __id7, __id7 != 0 ? entity.getProductPrice() : 0);
        // productSaleMode goes into a long slot and productMoney into the last double slot of the
        // completing call.
        int __id8 = entity.getProductSaleMode() != null ? __ID_productSaleMode : 0;
        int __id9 = entity.getProductMoney() != null ? __ID_productMoney : 0;
        // Flag 2 ends the write with innerId as key; an innerId of 0 makes the store assign a new
        // id, which is returned.
        long insertId = collect313311(cursor, entity.getInnerId(), 2,

                0, null,

                0, null,

                0, null,

                0, null,

                __id8, __id8 != 0 ? entity.getProductSaleMode() : 0, 0, 0,

                0, 0,

                0, 0,

                0, 0,

                0, 0,

                0, 0,

                __id9, __id9 != 0 ? entity.getProductMoney() : 0);
        // Storing the key keeps later puts of this object as updates.
        entity.setInnerId(insertId);
        attachBoxStore(entity);
        return insertId;
    }

    private void attachBoxStore(NoticeOrderDetail object) {
        object.__boxStore = this.boxStoreForEntities;
    }

    /**
     * Returned by the entity info so the store can create this cursor for a transaction.
     */
    static final class NoticeOrderDetailCursorFactory implements CursorFactory<NoticeOrderDetail> {
        @Override
        public Cursor<NoticeOrderDetail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoticeOrderDetailCursor(tx, cursor, boxStore);
        }
    }
}
