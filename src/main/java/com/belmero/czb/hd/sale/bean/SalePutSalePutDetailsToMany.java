/*
 * Returns a SalePut's salePutDetailToMany list, through which ObjectBox reaches its SalePutDetail
 * rows.
 */
package com.belmero.czb.hd.sale.bean;

import java.util.List;

final class SalePutSalePutDetailsToMany implements io.objectbox.internal.ToManyGetter<SalePut> {
  @Override
  public List<SalePutDetail> getToMany(SalePut entity) {
    return entity.salePutDetailToMany;
  }
}
