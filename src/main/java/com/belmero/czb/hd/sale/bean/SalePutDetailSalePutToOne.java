/*
 * Supplies the salePutToOne relation info with each detail's salePutToOne holder for its parent
 * SalePut.
 */
package com.belmero.czb.hd.sale.bean;

import io.objectbox.relation.ToOne;

final class SalePutDetailSalePutToOne implements io.objectbox.internal.ToOneGetter<SalePutDetail> {
  @Override
  public ToOne<SalePut> getToOne(SalePutDetail entity) {
    return entity.salePutToOne;
  }
}
