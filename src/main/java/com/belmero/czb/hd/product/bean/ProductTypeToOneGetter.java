/*
 * Gives ObjectBox the productTypeToOne field of a Product, for use by ProductEntityInfo's
 * productTypeToOne relation.
 */
package com.belmero.czb.hd.product.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class ProductTypeToOneGetter implements ToOneGetter<Product> {

    @Override
    public ToOne<ProductType> getToOne(Product entity) {
        return entity.productTypeToOne;
    }
}
