package com.belmero.czb.hd.notice.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderInfo;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * ObjectBox access for notice orders, matched by the business id. The day queries look only at
 * orders still waiting for confirmation (PENDING), oldest first.
 */
public class NoticeOrderDao {

    private Box<NoticeOrder> box;

    private NoticeOrderDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(NoticeOrder.class);
    }

    /**
     * Each call returns a new instance.
     */
    public static NoticeOrderDao getInstance() {
        return new NoticeOrderDao();
    }

    /**
     * Attaches an order that did not come from the box, so its relations can be set before it is
     * saved.
     */
    public void attach(NoticeOrder order) {
        box.attach(order);
    }

    public NoticeOrder findById(String id) {
        return box.query().equal(NoticeOrderInfo.id, id).build().findFirst();
    }

    /**
     * Upsert by business id; returns true when the order was not stored before.
     */
    public boolean save(NoticeOrder order) {
        String lockKey = order.getClass().getSimpleName();
        try {
            EntityLockRegistry.getLock(lockKey).lock();
            NoticeOrder db = findById(order.getId());
            if (db != null) {
                order.setInnerId(db.getInnerId());
            }
            box.put(order);
            return db == null;
        } finally {
            EntityLockRegistry.getLock(lockKey).unlock();
        }
    }

    public List<NoticeOrder> findBetween(Date start, Date end) {
        return pendingBetween(start, end).build().find();
    }

    public NoticeOrder findFirstBetween(Date start, Date end) {
        return pendingBetween(start, end).build().findFirst();
    }

    public long countBetween(Date start, Date end) {
        return pendingBetween(start, end).build().count();
    }

    private QueryBuilder<NoticeOrder> pendingBetween(Date start, Date end) {
        QueryBuilder<NoticeOrder> builder = box.query();
        builder.between(NoticeOrderInfo.createdTime, start, end);
        builder.equal(NoticeOrderInfo.state, NoticeOrderStatus.PENDING.getCode());
        builder.order(NoticeOrderInfo.createdTime);
        return builder;
    }
}
