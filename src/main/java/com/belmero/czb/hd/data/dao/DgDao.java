package com.belmero.czb.hd.data.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.bean.DgEntityInfo;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

/**
 * ObjectBox access for shopping guides, matched by the business id.
 */
public class DgDao {

    private Box<Dg> box;

    private DgDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(Dg.class);
    }

    /**
     * Each call returns a new instance.
     */
    public static DgDao getInstance() {
        return new DgDao();
    }

    public Dg findById(String id) {
        return box.query().equal(DgEntityInfo.id, id).build().findFirst();
    }

    /**
     * All guides ordered by code, in a list the caller may change.
     */
    public List<Dg> findAll() {
        return new ArrayList<>(box.query().order(DgEntityInfo.dgCode).build().find());
    }

    /**
     * Upsert by business id.
     */
    public void save(Dg dg) {
        String lockKey = dg.getClass().getSimpleName();
        try {
            EntityLockRegistry.getLock(lockKey).lock();
            Dg db = findById(dg.getId());
            if (db != null) {
                dg.setInnerId(db.getInnerId());
            }
            box.put(dg);
        } finally {
            EntityLockRegistry.getLock(lockKey).unlock();
        }
    }

    /**
     * Removes the stored row with the same business id; an unknown id does nothing.
     */
    public void remove(Dg dg) {
        Dg db = findById(dg.getId());
        if (db != null) {
            box.remove(db);
        }
    }
}
