/*
 * Stores BasketType in ObjectBox, looking records up by their string id rather than the box id.
 * Each getInstance call returns a new DAO that takes its box from the shared store. save is an
 * upsert run under a lock named after the entity class. An existing record is found first, and its
 * inner id is passed to the incoming entity before put.
 */
package com.belmero.czb.hd.cache;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeInfo;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public class BasketTypeDao {

    private Box<BasketType> box;

    private BasketTypeDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(BasketType.class);
    }

    public static BasketTypeDao getInstance() {
        return new BasketTypeDao();
    }

    /**
     * Looks the record up by id first so that the stored row is removed; nothing happens when no
     * record matches.
     */
    public void remove(BasketType entity) {
        BasketType queryEntity = findById(entity.getId());
        if (null != queryEntity) {
            box.remove(queryEntity);
        }
    }

    public BasketType findById(String id) {
        return findByProperty(BasketTypeInfo.id, id);
    }

    /**
     * ObjectBox findUnique returns null when nothing matches and throws when more than one row
     * does, so the id is expected to be unique.
     */
    public BasketType findByProperty(Property<BasketType> property, String value) {
        QueryBuilder<BasketType> builder = box.query();
        builder.equal(property, value);
        return builder.build().findUnique();
    }

    /** 插入或更新 */
    public void save(BasketType entity) {
        try {
            // The lock is keyed by the simple class name, so all saves of this entity type run one
            // at a time; unlocking in finally releases it even when put throws.
            EntityLockRegistry.getLock(entity.getClass().getSimpleName()).lock();
            BasketType queryEntity = findById(entity.getId());
            if (null == queryEntity) {
                box.put(entity);
            } else {
                // The incoming entity takes the stored row's inner id before put, instead of
                // keeping its own.
                entity.setInnerId(queryEntity.getInnerId());
                box.put(entity);
            }
        } finally {
            EntityLockRegistry.getLock(entity.getClass().getSimpleName()).unlock();
        }
    }
}
