/*
 * Returns a SalePut's vipToOne holder so ObjectBox can read and store the linked Vip.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.vip.bean.Vip;

import io.objectbox.relation.ToOne;

final class SalePutVipToOne implements io.objectbox.internal.ToOneGetter<SalePut> {
  @Override
  public ToOne<Vip> getToOne(SalePut entity) {
    return entity.vipToOne;
  }
}
