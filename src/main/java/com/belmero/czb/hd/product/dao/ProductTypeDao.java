/*
 * Local ObjectBox access for ProductType records in the pattern of ProductDao: a px-sorted list,
 * lookup by property, count by name, removal by id, and two ways of saving under a lock. upsert
 * merges the incoming object into the stored one through ProductCopier. upsertKeepingInnerId
 * stores the incoming object and takes only innerId from the stored record. Both save methods hold
 * the EntityLockRegistry lock keyed by the class's simple name around the lookup and the put.
 */
package com.belmero.czb.hd.product.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.bean.ProductTypeEntityInfo;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.util.ProductCopier;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class ProductTypeDao {

    private Box<ProductType> box;

    private ProductTypeDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(ProductType.class);
    }

    public static ProductTypeDao create() {
        return new ProductTypeDao();
    }

    public List<ProductType> findAll() {
        QueryBuilder<ProductType> queryBuilder = box.query();
        // Ascending by px; an empty box yields an empty list.
        queryBuilder.order(ProductTypeEntityInfo.px);
        return queryBuilder.build().find();
    }

    public ProductType findById(String id) {
        return findBy(ProductTypeEntityInfo.id, id);
    }

    public void upsert(ProductType type) {
        try {
            EntityLockRegistry.getLock(type.getClass().getSimpleName()).lock();
            ProductType old = findById(type.getId());
            if(old == null) {
                box.put(type);
            }else {
                // The box gets what ProductCopier.copy returns, while upsertKeepingInnerId passes
                // on the argument with only innerId carried over.
                old = ProductCopier.copy(old, type);
                box.put(old);
            }
        }finally {
            EntityLockRegistry.getLock(type.getClass().getSimpleName()).unlock();
        }
    }

    public void remove(ProductType type) {
        // The lookup and removal run without the lock the upsert methods take; the stored record,
        // not the argument, is removed, and an unknown id removes nothing.
        ProductType old = findById(type.getId());
        if(old != null) {
            box.remove(old);
        }
    }

    public void upsertKeepingInnerId(ProductType type) {
        try {
            EntityLockRegistry.getLock(type.getClass().getSimpleName()).lock();
            ProductType old = findById(type.getId());
            if (old == null) {
                box.put(type);
            } else {
                // With a stored innerId of 7 and an incoming innerId of 0, the incoming object
                // gets 7 before the put, and the caller's object is changed as well.
                type.setInnerId(old.getInnerId());
                box.put(type);
            }
        }finally {
            EntityLockRegistry.getLock(type.getClass().getSimpleName()).unlock();
        }
    }

    public ProductType findBy(Property<ProductType> queryId, String consId) {
        QueryBuilder<ProductType> queryBuilder = box.query();
        queryBuilder.equal(queryId, consId);
        // Null when no match; findUnique throws when more than one record matches.
        return queryBuilder.build().findUnique();
    }

    /**
     * 根据类别名查找重复数量
     */
    public long countByName(String name){
        QueryBuilder<ProductType> qb = box.query();
        qb.equal(ProductTypeEntityInfo.productTypeName, name);
        // A count of 0 means the name is not yet used among the locally stored types.
        return qb.build().count();
    }
}
