/*
 * Reads and writes Vip records in an ObjectBox box taken from the shared store when each instance
 * is created. Lookups by id and by vip code both go through findByProperty. Delete and save also
 * look up the stored record by id first, so all of these rely on ids being unique.
 */
package com.belmero.czb.hd.vip.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.bean.VipEntityInfo;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class VipDao {

    private Box<Vip> box;

    private VipDao() {
        this.box = ObjectBoxManager.getBoxStore().boxFor(Vip.class);
    }

    public static VipDao create() {
        return new VipDao();
    }

    public Vip findById(String id) {
        return findByProperty(VipEntityInfo.id, id);
    }

    public Vip findByVipCode(String vipCode) {
        return findByProperty(VipEntityInfo.vipCode, vipCode);
    }

    /**
     * Orders by vipCode as a string, so "9" comes after "10". Returns null when the box is empty.
     */
    public Vip findLastByVipCode(){
        QueryBuilder<Vip> builder = box.query();
        builder.orderDesc(VipEntityInfo.vipCode);
        Query<Vip> query = builder.build();
        return query.findFirst();
    }

    public List<Vip> findAll() {
        return box.getAll();
    }

    public Vip findByProperty(Property<Vip> property, String value) {
        QueryBuilder<Vip> builder = box.query();
        builder.equal(property, value);
        Query<Vip> query = builder.build();
        // findUnique returns null when nothing matches and throws when more than one record
        // matches.
        return query.findUnique();
    }

    public void delete(Vip vip) {
        Vip dbVip = findById(vip.getId());
        // Removes the stored copy found by id, so a record that is absent is skipped without
        // error.
        if (dbVip != null) {
            box.remove(dbVip);
        }
    }

    public void save(Vip vip) {
        // writes are serialized per entity type; an existing record keeps its inner id
        try {
            // Lock and unlock are both looked up under the same key, the entity's simple class
            // name, so saves of the same entity type share one lock.
            EntityLockRegistry.getLock(vip.getClass().getSimpleName()).lock();
            Vip dbVip = findById(vip.getId());
            if (dbVip == null) {
                box.put(vip);
            } else {
                vip.setInnerId(dbVip.getInnerId());
                box.put(vip);
            }
        } finally {
            EntityLockRegistry.getLock(vip.getClass().getSimpleName()).unlock();
        }
    }

}
