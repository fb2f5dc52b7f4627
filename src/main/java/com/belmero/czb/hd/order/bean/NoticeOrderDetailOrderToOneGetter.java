/*
 * Hands library code the noticeOrderToOne field of a NoticeOrderDetail so it can reach the parent
 * order relation.
 */
package com.belmero.czb.hd.order.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class NoticeOrderDetailOrderToOneGetter implements ToOneGetter<NoticeOrderDetail> {
    @Override
    public ToOne<NoticeOrder> getToOne(NoticeOrderDetail entity) {
        return entity.noticeOrderToOne;
    }
}
