/*
 * Wraps an ObjectBox box of Supplier entities for lookups by a string property, removal, finding
 * the record with the highest supplier code, and an insert-or-update keyed on id. Every query is
 * closed in a finally block after its single result is read. save holds a lock keyed by the
 * entity's class name while it checks for an existing row and writes.
 */
package com.belmero.czb.hd.manager;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supplier.bean.SupplierInfo;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

public class SupplierDao {

    private Box<Supplier> box;

    private SupplierDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(Supplier.class);
    }

    /**
     * Each call makes a new instance over the shared box store.
     */
    public static SupplierDao create() {
        return new SupplierDao();
    }

    public Supplier findById(String id) {
        return findByProperty(SupplierInfo.id, id);
    }

    /**
     * findUnique returns null when nothing matches and throws when more than one row matches the
     * value.
     */
    public Supplier findByProperty(Property<Supplier> i, String v) {
        QueryBuilder<Supplier> builder = box.query();
        builder.equal(i, v);
        Query<Supplier> query = builder.build();
        try {
            return query.findUnique();
        } finally {
            query.close();
        }
    }

    /**
     * Looks the row up again by id and removes the stored copy, so the passed entity only needs a
     * matching id; an unknown id is ignored.
     */
    public void delete(Supplier entity) {
        Supplier db = findById(entity.getId());
        if (db != null) {
            box.remove(db);
        }
    }

    /**
     * Sorting descending by supplierCode makes the first result the supplier with the highest
     * code, or null when the box is empty.
     */
    public Supplier findFirstSorted() {
        QueryBuilder<Supplier> builder = box.query();
        builder.orderDesc(SupplierInfo.supplierCode);
        Query<Supplier> query = builder.build();
        try {
            return query.findFirst();
        } finally {
            query.close();
        }
    }

    public void save(Supplier entity) {
        try {
            // The lock key is the runtime class name, so saves of any Supplier run one at a time
            // with each other and with anything else locking the same key.
            String lockKey = entity.getClass().getSimpleName();
            EntityLockRegistry.getLock(lockKey).lock();

            Supplier db = findById(entity.getId());
            if (db == null) {
                box.put(entity);
            } else {
                // Copying the stored innerId makes put overwrite that row instead of inserting a
                // second row with the same id.
                entity.setInnerId(db.getInnerId());
                box.put(entity);
            }
        } finally {
            String lockKey = entity.getClass().getSimpleName();
            EntityLockRegistry.getLock(lockKey).unlock();
        }
    }

}
