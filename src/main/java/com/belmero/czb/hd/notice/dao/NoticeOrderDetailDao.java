/*
 * Stores and removes notice order detail lines in an ObjectBox box that each instance opens from
 * the shared store. save matches every incoming line to a stored one by its id field before
 * writing it, and deleteByOrderId clears all lines of one order.
 */
package com.belmero.czb.hd.notice.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.order.bean.NoticeOrderDetailEntityInfo;

import io.objectbox.Box;

import java.util.List;

/**
 * ObjectBox access for the product lines of notice orders.
 */
public class NoticeOrderDetailDao {

    private Box<NoticeOrderDetail> box;

    private NoticeOrderDetailDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(NoticeOrderDetail.class);
    }

    /**
     * Each call returns a new instance.
     */
    public static NoticeOrderDetailDao getInstance() {
        return new NoticeOrderDetailDao();
    }

    /**
     * Upserts each line by its business id.
     */
    public void save(List<NoticeOrderDetail> details) {
        for (NoticeOrderDetail detail : details) {
            // The stored row's innerId is copied onto the incoming line, so put reuses that row.
            // With no match, the line is put as it came. Duplicate ids in one list resolve to the
            // same stored row.
            NoticeOrderDetail db = box.query().equal(NoticeOrderDetailEntityInfo.id, detail.getId()).build().findFirst();
            if (db != null) {
                detail.setInnerId(db.getInnerId());
            }
            box.put(detail);
        }
    }

    public void deleteByOrderId(String orderId) {
        // An orderId with no stored lines removes nothing.
        box.query().equal(NoticeOrderDetailEntityInfo.orderId, orderId).build().remove();
    }
}
