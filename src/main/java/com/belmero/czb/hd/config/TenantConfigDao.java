/*
 * Stores tenant configuration as key/value records in an ObjectBox box. Reads go from getValue to
 * getValueWithDefault, then findByKey, then findBy, which runs an equality query on one property
 * and returns the first match. saveConfig updates an existing key or inserts a new one, and it
 * does the lookup and the write while holding the lock registered under the entity's simple class
 * name.
 */
package com.belmero.czb.hd.config;

import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantConfigEntityInfo;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public class TenantConfigDao {

    private Box<TenantConfig> box;

    private TenantConfigDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(TenantConfig.class);
    }

    /**
     * Every call returns a fresh instance, each fetching its own box handle from ObjectBoxManager.
     */
    public static TenantConfigDao getInstance() {
        return new TenantConfigDao();
    }

    /**
     * 根据key查询当前租户配置值，不存在时返回null
     * @param key
     * @return
     */
    public String getValue(String key) {
        return getValueWithDefault(key, null);
    }

    /**
     * 根据key查询当前租户配置
     * @param key
     * @return
     */
    public TenantConfig findByKey(String key) {
        return findBy(TenantConfigEntityInfo.key, key);
    }

    /**
     * 根据指定字段查询当前租户配置
     * @param column
     * @param key
     * @return
     */
    public TenantConfig findBy(Property<TenantConfig> column, String key) {
        QueryBuilder<TenantConfig> q = box.query();
        q.equal(column, key);
        // When several configs share the value, findFirst returns one of them. When none match, it
        // returns null.
        return q.build().findFirst();
    }

    /**
     * 根据key查询当前租户配置值，不存在时返回默认值
     * @param key
     * @return
     */
    public String getValueWithDefault(String key, String defaultValue) {
        TenantConfig systemParam = this.findByKey(key);
        if (systemParam == null) {
            return defaultValue;
        }
        // The value is read through getVal. A stored config whose value is null also returns null
        // here, not the default.
        return systemParam.getVal();
    }

    /**
     * 保存或更新租户配置
     * @param tenantConfig
     */
    public void saveConfig(TenantConfig tenantConfig) {
        try {
            // Because the lock covers both the lookup and put, two saves that take the same lock
            // cannot both see no record and insert duplicate keys.
            EntityLockRegistry.getLock(tenantConfig.getClass().getSimpleName()).lock();
            TenantConfig existSysParam = this.findBy(TenantConfigEntityInfo.key, tenantConfig.getKey());
            if (existSysParam == null) {
                box.put(tenantConfig);
                return;
            }

            // The incoming object takes the stored record's id, so put overwrites that record.
            tenantConfig.setId(existSysParam.getId());
            box.put(tenantConfig);
        } finally {
            EntityLockRegistry.getLock(tenantConfig.getClass().getSimpleName()).unlock();
        }
    }
}
