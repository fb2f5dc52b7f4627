/*
 * Returns a SalePutDetail's productToOne holder so the productToOne relation info can read and set
 * the linked Product.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.product.bean.Product;

import io.objectbox.relation.ToOne;

final class SalePutDetailProductToOne implements io.objectbox.internal.ToOneGetter<SalePutDetail> {
  @Override
  public ToOne<Product> getToOne(SalePutDetail entity) {
    return entity.productToOne;
  }
}
