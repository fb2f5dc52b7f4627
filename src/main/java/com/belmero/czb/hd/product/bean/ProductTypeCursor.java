/*
 * Writes ProductType entities to an ObjectBox store. put reads the id, name, px and two counts,
 * pairs each with its property id or with 0 when null, and sends them all in one collect call. It
 * then copies the returned store id into the entity's innerId. ProductTypeCursorFactory creates
 * one cursor per transaction and native handle.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductTypeCursor extends Cursor<ProductType> {

    private static final ProductTypeEntityInfo.ProductTypeIdGetter idGetter = ProductTypeEntityInfo.__ID_GETTER;

    /**
     * Property ids resolved once from ProductTypeEntityInfo when the class loads.
     */
    private static final int idIndex = ProductTypeEntityInfo.id.id;
    private static final int productTypeNameIndex = ProductTypeEntityInfo.productTypeName.id;
    private static final int pxIndex = ProductTypeEntityInfo.px.id;
    private static final int productCountIndex = ProductTypeEntityInfo.productCount.id;
    private static final int enableProductCountIndex = ProductTypeEntityInfo.enableProductCount.id;


    public ProductTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductTypeEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductType entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ProductType entity) {
        String id = entity.getId();
        int idIndex = id != null ? ProductTypeCursor.idIndex : 0;
        String productTypeName = entity.getProductTypeName();
        int productTypeNameIndex = productTypeName != null ? ProductTypeCursor.productTypeNameIndex : 0;
        Integer pxValue = entity.getPx();
        int pxIndex = pxValue != null ? ProductTypeCursor.pxIndex : 0;
        Integer productCountValue = entity.getProductCount();
        int productCountIndex = productCountValue != null ? ProductTypeCursor.productCountIndex : 0;
        Integer enableProductCountValue = entity.getEnableProductCount();
        int enableProductCountIndex = enableProductCountValue != null ? ProductTypeCursor.enableProductCountIndex : 0;
        // Flag 3 makes this single call both start and complete the record. The strings fill two
        // of the three string slots, and px, productCount and enableProductCount fill the three
        // long slots. Each is unboxed only when its index is nonzero, so with productCount null
        // the call gets 0 and 0 for that slot and leaves it unwritten. The int, float and double
        // slots stay at 0.
        long __innerId = collect313311(cursor, entity.getInnerId(), 3,
                idIndex, id, productTypeNameIndex, productTypeName, 0, null,
                0, null, pxIndex, pxIndex != 0 ? pxValue.intValue() : 0,
                productCountIndex, productCountIndex != 0 ? productCountValue.intValue() : 0,
                enableProductCountIndex, enableProductCountIndex != 0 ? enableProductCountValue.intValue() : 0,
                0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        entity.setInnerId(__innerId);
        return __innerId;
    }

    static final class ProductTypeCursorFactory implements CursorFactory<ProductType> {
        @Override
        public Cursor<ProductType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductTypeCursor(tx, cursor, boxStore);
        }
    }

}
