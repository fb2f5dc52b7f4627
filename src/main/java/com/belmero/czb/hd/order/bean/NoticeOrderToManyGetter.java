/*
 * Returns an order's noticeOrderDetailToMany as a List so library code can load and apply the
 * detail relation.
 */
package com.belmero.czb.hd.order.bean;

import io.objectbox.internal.ToManyGetter;

import java.util.List;

final class NoticeOrderToManyGetter implements ToManyGetter<NoticeOrder> {
    @Override
    public List<NoticeOrderDetail> getToMany(NoticeOrder targetObject) {
        return targetObject.noticeOrderDetailToMany;
    }
}
