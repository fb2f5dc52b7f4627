/*
 * Local ObjectBox access for ProductPackage records: fetch all, look one up by a property value,
 * count by name, remove by id, and insert or replace while keeping the stored innerId. Only
 * upsertKeepingInnerId takes the EntityLockRegistry lock keyed by the class's simple name; remove
 * does its lookup and removal without it.
 */
package com.belmero.czb.hd.product.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductPackageEntityInfo;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class ProductPackageDao {
    private Box<ProductPackage> box;

    private ProductPackageDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(ProductPackage.class);
    }

    public static ProductPackageDao create() {
        return new ProductPackageDao();
    }

    public List<ProductPackage> findAll() {
        // box.getAll applies no query or ordering, unlike the px-sorted findAll of the product and
        // type classes.
        return box.getAll();
    }

    public ProductPackage findById(String id) {
        return findBy(ProductPackageEntityInfo.id, id);
    }

    public ProductPackage findBy(Property<ProductPackage> queryId, String consId) {
        QueryBuilder<ProductPackage> queryBuilder = box.query();
        queryBuilder.equal(queryId, consId);
        // Null when nothing matches; findUnique throws if several records match.
        return queryBuilder.build().findUnique();
    }

    public void remove(ProductPackage pac) {
        ProductPackage oldProductPackage = findById(pac.getId());
        if(oldProductPackage != null) {
            box.remove(oldProductPackage);
        }
    }

    public void upsertKeepingInnerId(ProductPackage pp) {
        try {
            EntityLockRegistry.getLock(pp.getClass().getSimpleName()).lock();
            ProductPackage old = findById(pp.getId());
            if(old == null) {
                box.put(pp);
            }else {
                // Only innerId is taken from the stored record; every other field of the argument
                // is stored as given, and the caller's object keeps the copied innerId.
                pp.setInnerId(old.getInnerId());
                box.put(pp);
            }
        }finally {
            EntityLockRegistry.getLock(pp.getClass().getSimpleName()).unlock();
        }
    }

    /**
     * 根据包装名查找重复数量
     */
    public long countByName(String name){
        QueryBuilder<ProductPackage> qb = box.query();
        qb.equal(ProductPackageEntityInfo.productPackageName, name);
        return qb.build().count();
    }
}
