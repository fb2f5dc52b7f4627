/*
 * Stores BasketTypeDb in ObjectBox, looking records up by their string id. Each getInstance call
 * builds a new DAO over the shared store. save inserts a new record as is. When a record already
 * exists, save puts the result of ProductCopier.copy of the stored and incoming entities; no lock
 * is taken.
 */
package com.belmero.czb.hd.cache;

import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.basket.bean.BasketTypeDbInfo;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.ProductCopier;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public class BasketTypeDbDao {

    private Box<BasketTypeDb> box;

    private BasketTypeDbDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(BasketTypeDb.class);
    }

    public static BasketTypeDbDao getInstance() {
        return new BasketTypeDbDao();
    }

    public BasketTypeDb findById(String id) {
        return findByProperty(BasketTypeDbInfo.id, id);
    }

    /**
     * findUnique yields null for no match and throws for more than one match.
     */
    public BasketTypeDb findByProperty(Property<BasketTypeDb> property, String value) {
        QueryBuilder<BasketTypeDb> builder = box.query();
        builder.equal(property, value);
        return builder.build().findUnique();
    }

    public void save(BasketTypeDb entity) {
        BasketTypeDb queryEntity = findById(entity.getId());
        if (null == queryEntity) {
            box.put(entity);
        } else {
            // What is put is whatever ProductCopier.copy returns for the stored and incoming
            // entities.
            entity = ProductCopier.copy(queryEntity, entity);
            box.put(entity);
        }
    }
}
