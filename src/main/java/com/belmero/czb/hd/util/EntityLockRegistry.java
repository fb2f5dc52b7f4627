/*
 * Holds one ReentrantLock per entity type, keyed by the class's simple name, shared by the whole
 * process. The map is filled once in the static block and only read afterwards. Callers look up
 * the lock for the type they touch and do their own lock and unlock.
 */
package com.belmero.czb.hd.util;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.common.bean.SystemParam;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.bean.VipSzType;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class EntityLockRegistry {

    /**
     * Fifteen entries, one per imported bean class; keys are simple names, so lookups must pass a
     * name such as "Product", not a qualified name.
     */
    private static Map<String, Lock> locks = new HashMap<>();

    static {
        locks.put(Product.class.getSimpleName(), new ReentrantLock());
        locks.put(ProductPackage.class.getSimpleName(), new ReentrantLock());
        locks.put(ProductType.class.getSimpleName(), new ReentrantLock());
        locks.put(Vip.class.getSimpleName(), new ReentrantLock());
        locks.put(Supplier.class.getSimpleName(), new ReentrantLock());
        locks.put(Employee.class.getSimpleName(), new ReentrantLock());
        locks.put(Dg.class.getSimpleName(), new ReentrantLock());
        locks.put(SzType.class.getSimpleName(), new ReentrantLock());
        locks.put(VipSzType.class.getSimpleName(), new ReentrantLock());
        locks.put(TenantConfig.class.getSimpleName(), new ReentrantLock());
        locks.put(TenantInfo.class.getSimpleName(), new ReentrantLock());
        locks.put(NoticeOrder.class.getSimpleName(), new ReentrantLock());
        locks.put(NoticeOrderDetail.class.getSimpleName(), new ReentrantLock());
        locks.put(SystemParam.class.getSimpleName(), new ReentrantLock());
        locks.put(BasketType.class.getSimpleName(), new ReentrantLock());
    }

    /**
     * Returns null for any name not registered above, so callers must check the result before
     * locking.
     */
    public synchronized static Lock getLock(String className) {
        return locks.get(className);
    }

}
