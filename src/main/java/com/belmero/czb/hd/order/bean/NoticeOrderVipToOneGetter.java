/*
 * Returns a NoticeOrder's vipToOne field so library code can reach its Vip relation.
 */
package com.belmero.czb.hd.order.bean;

import com.belmero.czb.hd.vip.bean.Vip;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class NoticeOrderVipToOneGetter implements ToOneGetter<NoticeOrder> {
    @Override
    public ToOne<Vip> getToOne(NoticeOrder entity) {
        return entity.vipToOne;
    }
}
