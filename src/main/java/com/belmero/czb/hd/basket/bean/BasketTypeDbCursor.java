/*
 * Writes BasketTypeDb entities into the ObjectBox store in a single native collect call that
 * carries both the string id and the double price. It then stores the returned key in innerId.
 */
package com.belmero.czb.hd.basket.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BasketTypeDbCursor extends Cursor<BasketTypeDb> {

    private final static BasketTypeDbInfo.BasketTypeDbIdGetter idGetter = com.belmero.czb.hd.basket.bean.BasketTypeDbInfo.__ID_GETTER;
    private static final int idIndex = com.belmero.czb.hd.basket.bean.BasketTypeDbInfo.id.id;
    private static final int priceIndex = com.belmero.czb.hd.basket.bean.BasketTypeDbInfo.basketUnitPrice.id;

    public BasketTypeDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, com.belmero.czb.hd.basket.bean.BasketTypeDbInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BasketTypeDb entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(BasketTypeDb entity) {
        String id = entity.getId();
        int idIndex = id != null ? this.idIndex : 0;
        Double price = entity.getBasketUnitPrice();
        int priceIndex = price != null ? this.priceIndex : 0;
        // One call with flag 3, where BasketTypeCursor splits its put over flags 1 and 2. The
        // price goes in the final double slot: a null price gives index 0 and value 0.0, while 1.5
        // gives property id 7 and 1.5.
        long innerId = com.belmero.czb.hd.basket.bean.BasketTypeDbCursor.collect313311(
                                 this.cursor, entity.getInnerId(),
                                 3, idIndex, id, 0, null, 0, null,
                                 0, null, 0, 0, 0, 0, 0,
                                 0, 0, 0, 0, 0, 0, 0, 0,
                                 0.0f, priceIndex, priceIndex != 0 ? price:0.0
        );
        // Writing the key back turns a later put of this object into an update.
        entity.setInnerId(innerId);
        return innerId;
    }

    static final class Factory implements CursorFactory<BasketTypeDb> {
        @Override
        public Cursor<BasketTypeDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BasketTypeDbCursor(tx, cursor, boxStore);
        }
    }
}
