/*
 * Returns the salePutToOne holder of a SalePutDetail, giving ObjectBox access to the detail's
 * parent SalePut.
 */
package com.belmero.czb.hd.sale.bean;

import io.objectbox.relation.ToOne;

final class SalePutDetailSalePutRelation implements io.objectbox.internal.ToOneGetter<SalePutDetail> {
  @Override
  public ToOne<SalePut> getToOne(SalePutDetail entity) {
    return entity.salePutToOne;
  }
}
