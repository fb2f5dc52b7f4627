/*
 * Writes ProductPackage entities to an ObjectBox store: put sends the string id and the package
 * name in a single collect call and copies the returned store id into innerId.
 * ProductPackageCursorFactory creates one cursor per transaction and native handle.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductPackageCursor extends Cursor<ProductPackage> {

    private static final ProductPackageEntityInfo.ProductPackageIdGetter idGetter = ProductPackageEntityInfo.__ID_GETTER;

    private static final int idIndex = ProductPackageEntityInfo.id.id;
    private static final int productPackageNameIndex = ProductPackageEntityInfo.productPackageName.id;

    public ProductPackageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductPackageEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductPackage entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ProductPackage entity) {
        String id = entity.getId();
        int idIndex = id != null ? ProductPackageCursor.idIndex : 0;
        String productPackageName = entity.getProductPackageName();
        int productPackageNameIndex = productPackageName != null ? ProductPackageCursor.productPackageNameIndex : 0;
        // Flag 3 marks this call as both first and completing, so the record is written in one
        // step. A null id or name is sent with index 0 and left unwritten, and every other slot is
        // zeroed; an innerId of 0 makes the store assign a new id.
        long __innerId = collect313311(cursor, entity.getInnerId(), 3,
                idIndex, id, productPackageNameIndex, productPackageName, 0, null,
                0, null,0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setInnerId(__innerId);
        return __innerId;
    }

    static final class ProductPackageCursorFactory implements CursorFactory<ProductPackage> {
        @Override
        public Cursor<ProductPackage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductPackageCursor(tx, cursor, boxStore);
        }
    }

}
