/*
 * Hands library code a detail's noticeOrderToOne field; NoticeOrderDetailEntityInfo passes this
 * getter to its RelationInfo.
 */
package com.belmero.czb.hd.order.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class NoticeOrderDetailToOneGetter implements ToOneGetter<NoticeOrderDetail> {
    @Override
    public ToOne<NoticeOrder> getToOne(NoticeOrderDetail entity) {
        return entity.noticeOrderToOne;
    }
}
