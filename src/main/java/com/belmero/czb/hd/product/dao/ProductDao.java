/*
 * Reads and writes Product records in a local ObjectBox box taken from ObjectBoxManager's store.
 * Queries filter by string id, product code, type id and enable flag, and the lists come back
 * sorted by px. The methods remove, upsert and upsertKeepingPrice first fetch the stored record
 * with findById. That lookup and the following write or removal both run between lock() and
 * unlock() on the lock EntityLockRegistry returns for the class's simple name. Each instance comes
 * from create and holds its own Box reference.
 */
package com.belmero.czb.hd.product.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductEntityInfo;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.util.ProductCopier;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * 商品
 *
 */
public class ProductDao {

    /**
     * Box for Product, fetched once in the constructor; every query and write in this class goes
     * through it.
     */
    private Box<Product> box;

    private ProductDao() {
        this.box = ObjectBoxManager.getBoxStore().boxFor(Product.class);
    }

    public static ProductDao create() {
        return new ProductDao();
    }

    /**
     * Stores the argument directly, with no id lookup and no lock, so innerId and the custom
     * unpack price are written exactly as the argument holds them.
     */
    public void put(Product Product) {
        box.put(Product);
    }

    public List<Product> findAll() {
        QueryBuilder<Product> queryBuilder = box.query();
        // Sorted ascending by px; with no conditions every stored product is returned, and an
        // empty box gives an empty list.
        queryBuilder.order(ProductEntityInfo.px);
        return queryBuilder.build().find();
    }

    /**
     * 删除
     */
    public void remove(Product Product){
        try {
            EntityLockRegistry.getLock(Product.class.getSimpleName()).lock();
            //如果存在相同id的对象
            Product oldProduct = findById(Product.getId());
            if (oldProduct != null) {
                // The record returned by the lookup is removed, not the argument; when no record
                // has the argument's id nothing is removed.
                box.remove(oldProduct);
            }
        }finally {
            EntityLockRegistry.getLock(Product.class.getSimpleName()).unlock();
        }
    }

    /**
     * 根据商品类别id和启用状态
     * @param isEnable false-禁用  true-启用
     */
    public List<Product> findEnabledByTypeId(String prodTypeId, boolean isEnable) {
        QueryBuilder<Product> queryBuilder = box.query();
        // Combines a supplyMode condition on the PACKAGE and WEIGHT values, joined by or(), with
        // equality on productTypeId and enableFlag, then sorts by px.
        queryBuilder.equal(ProductEntityInfo.supplyMode, UnitType.PACKAGE.getV());
        queryBuilder.or();
        queryBuilder.equal(ProductEntityInfo.supplyMode, UnitType.WEIGHT.getV());
        queryBuilder.equal(ProductEntityInfo.productTypeId, prodTypeId);
        queryBuilder.equal(ProductEntityInfo.enableFlag, isEnable);
        queryBuilder.order(ProductEntityInfo.px);
        return queryBuilder.build().find();
    }

    /**
     * 根据条形码查询是否存在，返回查询到的数量
     */
    public long countByCode(String productCode) {
        QueryBuilder<Product> queryBuilder = box.query();
        queryBuilder.equal(ProductEntityInfo.productCode, productCode);
        // Returns 0 when no product has this code; a value above 1 means the code is stored more
        // than once.
        return queryBuilder.build().count();
    }

    public void upsert(Product product) {
        try {
            EntityLockRegistry.getLock(product.getClass().getSimpleName()).lock();
            // Null means no record with this id is stored, and the argument goes to the box as is.
            // Otherwise only what ProductCopier.copy returns goes to the box, never the argument.
            Product old = findById(product.getId());
            if(old == null) {
                box.put(product);
            }else {
                //用product来修改old的数据，返回新的prod
                old = ProductCopier.copy(old, product);
                box.put(old);
            }
        }finally {
            EntityLockRegistry.getLock(product.getClass().getSimpleName()).unlock();
        }
    }

    /**
     * 更新，保留原有的innerId和自定义拆零价
     */
    public void upsertKeepingPrice(Product product) {
        try {
            EntityLockRegistry.getLock(product.getClass().getSimpleName()).lock();
            Product old = findById(product.getId());
            if(old == null) {
                box.put(product);
            }else {
                // When a record exists, its innerId and custom unpack price overwrite the
                // argument's values before the argument is stored, so the caller's object changes
                // too; a stored price of 3.5 and an incoming null leave 3.5 on both.
                long innerId = old.getInnerId();
                Double customUnpackPrice = old.getCustomUnpackPrice();
                product.setInnerId(innerId);
                product.setCustomUnpackPrice(customUnpackPrice);//设置自定义拆零价
                box.put(product);
            }
        }finally {
            EntityLockRegistry.getLock(product.getClass().getSimpleName()).unlock();
        }
    }

    public long countEnabled(boolean isEnable) {
        QueryBuilder<Product> queryBuilder = box.query();
        // Same supplyMode and enableFlag conditions as findEnabledByTypeId without the type
        // filter; the px ordering has no effect on the count.
        queryBuilder.equal(ProductEntityInfo.supplyMode, UnitType.PACKAGE.getV());
        queryBuilder.or();
        queryBuilder.equal(ProductEntityInfo.supplyMode, UnitType.WEIGHT.getV());
        queryBuilder.equal(ProductEntityInfo.enableFlag, isEnable);
        queryBuilder.order(ProductEntityInfo.px);
        return queryBuilder.build().count();
    }

    /**
     * 根据id查询
     */
    public Product findById(String id){
        return findBy(ProductEntityInfo.id, id);
    }

    /**
     * 查询第一个商品货号
     */
    public Product findFirstByCode(){
        QueryBuilder<Product> queryBuilder = box.query();
        // Sorting productCode descending and taking the first gives the greatest code in string
        // order, so "9" comes before "10"; an empty box gives null.
        queryBuilder.orderDesc(ProductEntityInfo.productCode);
        return queryBuilder.build().findFirst();
    }

    /**
     * 根据指定值查询
     */
    public Product findBy(Property<Product> queryId, String consId){
        QueryBuilder<Product> queryBuilder = box.query();
        queryBuilder.equal(queryId, consId);
        // findUnique returns null when nothing matches and throws when several records match, so
        // findById depends on ids being unique in the box.
        return queryBuilder.build().findUnique();
    }

}
