/*
 * Gives ObjectBox the productPackageToOne field of a Product, for use by ProductEntityInfo's
 * productPackageToOne relation.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class ProductPackageToOneGetter implements ToOneGetter<Product> {

    @Override
    public ToOne<ProductPackage> getToOne(Product entity) {
        return entity.productPackageToOne;
    }
}
