/*
 * Local ObjectBox store for SzType records, looked up by their id property. Each getInstance call
 * builds a new DAO over the box from ObjectBoxManager. Saves act as an upsert under a lock taken
 * per entity class name, and deletes find the record by id first.
 */
package com.belmero.czb.hd.sztype.cache;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.bean.SzTypeInfo;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * 收支科目 库
 */
public class SzTypeDao {

    private Box<SzType> box;

    private SzTypeDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(SzType.class);
    }

    public static SzTypeDao getInstance() {
        return new SzTypeDao();
    }

    public void delete(SzType instance) {
        // Looks up the stored record and removes that object, so an id with no stored record is a
        // no-op.
        SzType exist = findById(instance.getId());
        if (null != exist) {
            box.remove(exist);
        }
    }

    public List<SzType> findByDocumentType(String documentType, boolean enableFlag) {
        QueryBuilder<SzType> builder = box.query();
        builder.equal(SzTypeInfo.documentType, documentType);
        builder.equal(SzTypeInfo.enableFlag, enableFlag);
        return builder.build().find();
    }

    public SzType findById(String id) {
        return findByProperty(SzTypeInfo.id, id);
    }

    public SzType findByProperty(Property<SzType> property, String value) {
        QueryBuilder<SzType> builder = box.query();
        builder.equal(property, value);
        // ObjectBox findUnique returns null when nothing matches and throws when more than one
        // record does.
        return builder.build().findUnique();
    }

    public void save(SzType instance) {
        try {
            // 加锁
            EntityLockRegistry.getLock(instance.getClass().getSimpleName()).lock();

            SzType exist = findById(instance.getId());
            if (null == exist) {
                box.put(instance);
            } else {
                // Copying the stored innerId onto the incoming object makes put write over the
                // existing record instead of adding a second one with the same id.
                instance.setInnerId(exist.getInnerId());
                box.put(instance);
            }
        } finally {
            // 释放锁
            EntityLockRegistry.getLock(instance.getClass().getSimpleName()).unlock();
        }
    }

}
