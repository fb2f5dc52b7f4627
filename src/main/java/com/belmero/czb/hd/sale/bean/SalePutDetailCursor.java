/*
 * Turns a SalePutDetail into one ObjectBox record with six collect calls on the same native cursor
 * handle. put first stores any unsaved SalePut or Product target through that entity's own cursor,
 * so both link ids exist. It then writes the strings, the link ids, the ints and the first double
 * under PUT_FLAG_FIRST. Four calls with flags 0 add the booleans and doubles, and the closing call
 * passes the entity id with PUT_FLAG_COMPLETE and returns the stored id. Unlike SalePutCursor it
 * applies no ToMany, so put ends once the id and the store are set on the entity.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.product.bean.Product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Writes a SalePutDetail into the store with the property ids of SalePutDetailEntityInfo.
 */
public final class SalePutDetailCursor extends Cursor<SalePutDetail> {

    /**
     * Each constant names the store property that one value in put is written under. They are read
     * once from SalePutDetailEntityInfo.
     */
    private static final int __ID_productId = SalePutDetailEntityInfo.productId.id;
    private static final int __ID_tempSalePrice = SalePutDetailEntityInfo.tempSalePrice.id;
    private static final int __ID_tempSaleCount = SalePutDetailEntityInfo.tempSaleCount.id;
    private static final int __ID_tempSaleWeight = SalePutDetailEntityInfo.tempSaleWeight.id;
    private static final int __ID_tempTotalPrice = SalePutDetailEntityInfo.tempTotalPrice.id;
    private static final int __ID_salePrice = SalePutDetailEntityInfo.salePrice.id;
    private static final int __ID_saleMode = SalePutDetailEntityInfo.saleMode.id;
    private static final int __ID_supplyMode = SalePutDetailEntityInfo.supplyMode.id;
    private static final int __ID_imageUrl = SalePutDetailEntityInfo.imageUrl.id;
    private static final int __ID_productName = SalePutDetailEntityInfo.productName.id;
    private static final int __ID_tempUnpackCount = SalePutDetailEntityInfo.tempUnpackCount.id;
    private static final int __ID_unpackMode = SalePutDetailEntityInfo.unpackMode.id;
    private static final int __ID_isUnpackSale = SalePutDetailEntityInfo.isUnpackSale.id;
    private static final int __ID_basketFlag = SalePutDetailEntityInfo.basketFlag.id;
    private static final int __ID_basketCount = SalePutDetailEntityInfo.basketCount.id;
    private static final int __ID_unitBasketPrice = SalePutDetailEntityInfo.unitBasketPrice.id;
    private static final int __ID_basketMoney = SalePutDetailEntityInfo.basketMoney.id;
    private static final int __ID_peelFlag = SalePutDetailEntityInfo.peelFlag.id;
    private static final int __ID_peelCount = SalePutDetailEntityInfo.peelCount.id;
    private static final int __ID_unitPeelWeight = SalePutDetailEntityInfo.unitPeelWeight.id;
    private static final int __ID_peelWeight = SalePutDetailEntityInfo.peelWeight.id;
    private static final int __ID_extraFlag = SalePutDetailEntityInfo.extraFlag.id;
    private static final int __ID_extraCount = SalePutDetailEntityInfo.extraCount.id;
    private static final int __ID_extraPrice = SalePutDetailEntityInfo.extraPrice.id;
    private static final int __ID_extraMoney = SalePutDetailEntityInfo.extraMoney.id;
    /**
     * These two hold the target ids of salePutToOne and productToOne. productId is a separate
     * string property.
     */
    private static final int __ID_salePutToOneId = SalePutDetailEntityInfo.salePutToOneId.id;
    private static final int __ID_productToOneId = SalePutDetailEntityInfo.productToOneId.id;

    /**
     * The base class keeps the handle as cursor, and every collect call in put uses it.
     */
    public SalePutDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SalePutDetailEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SalePutDetail entity) {
        return entity.getId();
    }

    @Override
    public final long put(SalePutDetail entity) {
        ToOne<SalePut> salePutToOne = entity.salePutToOne;
        // Putting an unsaved parent here runs SalePutCursor.put for it, which also applies that
        // SalePut's own lines before this line's link id is read.
        if (salePutToOne != null && salePutToOne.internalRequiresPutTarget()) {
            Cursor<SalePut> targetCursor = getRelationTargetCursor(SalePut.class);
            try {
                salePutToOne.internalPutTarget(targetCursor);
            } finally {
                // The finally block closes the target cursor even when putting the parent fails.
                targetCursor.close();
            }
        }
        ToOne<Product> productToOne = entity.productToOne;
        if (productToOne != null && productToOne.internalRequiresPutTarget()) {
            Cursor<Product> targetCursor = getRelationTargetCursor(Product.class);
            try {
                productToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String productId = entity.getProductId();
        String imageUrl = entity.getImageUrl();
        String productName = entity.getProductName();
        // The first call passes key 0 under PUT_FLAG_FIRST. Its slots hold three strings plus one
        // unused, the two link ids plus one unused long, the three modes as ints, one unused slot,
        // and tempSalePrice as the only double.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                productId != null ? __ID_productId : 0, productId,
                imageUrl != null ? __ID_imageUrl : 0, imageUrl,
                productName != null ? __ID_productName : 0, productName,
                0, null,
                __ID_salePutToOneId, entity.salePutToOne.getTargetId(),
                __ID_productToOneId, entity.productToOne.getTargetId(),
                0, 0,
                __ID_saleMode, entity.getSaleMode(), __ID_supplyMode, entity.getSupplyMode(),
                __ID_unpackMode, entity.getUnpackMode(),
                0, 0,
                __ID_tempSalePrice, entity.getTempSalePrice());
        // Booleans travel as 1 or 0. A line with basketFlag true and isUnpackSale false sends 0
        // under isUnpackSale's id and 1 under basketFlag's id.
        collect002033(cursor, 0, 0,
                __ID_isUnpackSale, entity.isUnpackSale() ? 1 : 0, __ID_basketFlag, entity.isBasketFlag() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                __ID_tempSaleCount, entity.getTempSaleCount(), __ID_tempSaleWeight, entity.getTempSaleWeight(),
                __ID_tempTotalPrice, entity.getTempTotalPrice());
        collect002033(cursor, 0, 0,
                __ID_peelFlag, entity.isPeelFlag() ? 1 : 0, __ID_extraFlag, entity.isExtraFlag() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                __ID_salePrice, entity.getSalePrice(), __ID_tempUnpackCount, entity.getTempUnpackCount(),
                __ID_basketCount, entity.getBasketCount());
        // Each middle call fills three double slots. Only the closing call still has a free double
        // slot, passed as 0, 0.
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_unitBasketPrice, entity.getUnitBasketPrice(), __ID_basketMoney, entity.getBasketMoney(),
                __ID_peelCount, entity.getPeelCount());
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_unitPeelWeight, entity.getUnitPeelWeight(), __ID_peelWeight, entity.getPeelWeight(),
                __ID_extraCount, entity.getExtraCount());
        // The key is the entity id: 0 asks the store for a new id, and a stored id rewrites that
        // record. The returned id is the one written back.
        long id = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_extraPrice, entity.getExtraPrice(), __ID_extraMoney, entity.getExtraMoney(), 0, 0);
        // Writing the id back makes a second put of the same object update this record instead of
        // adding another.
        entity.setId(id);
        // Attaches the store so the entity's links can be resolved after this put.
        entity.__boxStore = boxStoreForEntities;
        return id;
    }

    /**
     * Lets the store create a SalePutDetailCursor around a native handle. It holds no state.
     */
    static final class Factory implements CursorFactory<SalePutDetail> {
        @Override
        public Cursor<SalePutDetail> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SalePutDetailCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
