/*
 * Reads and upserts tenant records in an ObjectBox box. findByTenantId looks up a single record by
 * tenant id. saveInfo uses that lookup, under a lock named after the entity class, to decide
 * between inserting and overwriting.
 */
package com.belmero.czb.hd.config;

import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.TenantInfoEntityInfo;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class TenantInfoDao {

    private Box<TenantInfo> box;

    private TenantInfoDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(TenantInfo.class);
    }

    public static TenantInfoDao getInstance() {
        return new TenantInfoDao();
    }


    /**
     * 获取第一条租户信息
     * @return
     */
    public TenantInfo findFirst() {
        // Loads every stored tenant just to return element 0, and returns null when the box is
        // empty.
        List<TenantInfo> tenantInfos = box.getAll();
        if (tenantInfos == null || tenantInfos.isEmpty()) {
            return null;
        }
        return tenantInfos.get(0);
    }

    /**
     * 根据租户id查询
     * @param tenantId
     * @return
     */
    public TenantInfo findByTenantId(String tenantId) {
        QueryBuilder<TenantInfo> q = box.query();
        q.equal(TenantInfoEntityInfo.tenantId, tenantId);
        // findUnique returns null when nothing matches and fails when more than one record has
        // this tenantId, so tenant ids must stay unique.
        return q.build().findUnique();
    }

    /**
     * 保存或更新租户信息
     * @param tenantInfo
     */
    public void saveInfo(TenantInfo tenantInfo) {
        try {
            // The lock is held across the lookup and put, and finally releases it even when either
            // step throws.
            EntityLockRegistry.getLock(tenantInfo.getClass().getSimpleName()).lock();
            TenantInfo existTenantInfo = this.findByTenantId(tenantInfo.getTenantId());
            if (existTenantInfo == null) {
                box.put(tenantInfo);
                return;
            }

            // The incoming object takes the stored record's inner id before put.
            tenantInfo.setInnerId(existTenantInfo.getInnerId());
            box.put(tenantInfo);
        } finally {
            EntityLockRegistry.getLock(tenantInfo.getClass().getSimpleName()).unlock();
        }
    }
}
