/*
 * Stores system parameters as key/value records in an ObjectBox box. getValue, getValueWithDefault
 * and findByKey each call the next one down, ending in findBy, which runs an equality query on one
 * property. saveParam updates the record if the key already exists and inserts it otherwise, and
 * it holds a lock named after the entity class while doing so.
 */
package com.belmero.czb.hd.config;

import com.belmero.czb.hd.common.bean.SystemParam;
import com.belmero.czb.hd.common.bean.SystemParamEntityInfo;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.util.EntityLockRegistry;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public class SystemParamDao {

    private Box<SystemParam> box;

    private SystemParamDao() {
        box = ObjectBoxManager.getBoxStore().boxFor(SystemParam.class);
    }

    /**
     * Each call creates a new DAO instead of reusing one, and its box comes from
     * ObjectBoxManager.getBoxStore().
     */
    public static SystemParamDao getInstance() {
        return new SystemParamDao();
    }

    /**
     * 根据key查询当前系统参数值，不存在时返回null
     * @param key
     * @return
     */
    public String getValue(String key) {
        return getValueWithDefault(key, null);
    }

    /**
     * 根据key查询当前系统参数
     * @param key
     * @return
     */
    public SystemParam findByKey(String key) {
        return findBy(SystemParamEntityInfo.key, key);
    }

    /**
     * 根据指定字段查询当前系统参数
     * @param column
     * @param key
     * @return
     */
    public SystemParam findBy(Property<SystemParam> column, String key) {
        QueryBuilder<SystemParam> q = box.query();
        q.equal(column, key);
        // findFirst gives null when no record matches and only the first record when several share
        // the value.
        return q.build().findFirst();
    }

    /**
     * 根据key查询当前系统参数值，不存在时返回默认值
     * @param key
     * @return
     */
    public String getValueWithDefault(String key, String defaultValue) {
        SystemParam systemParam = this.findByKey(key);
        // A missing key gives the caller's default, which is null when called through getValue.
        if (systemParam == null) {
            return defaultValue;
        }
        return systemParam.getValue();
    }

    /**
     * 保存或更新系统参数
     * @param systemParam
     */
    public void saveParam(SystemParam systemParam) {
        try {
            // Lookup and put run under one lock, so another save that takes the same lock cannot
            // insert the same key between them.
            EntityLockRegistry.getLock(systemParam.getClass().getSimpleName()).lock();
            SystemParam existSysParam = this.findBy(SystemParamEntityInfo.key, systemParam.getKey());
            if (existSysParam == null) {
                box.put(systemParam);
                return;
            }

            // Copying the stored id lets put replace that record instead of adding a second one
            // with the same key.
            systemParam.setId(existSysParam.getId());
            box.put(systemParam);
        } finally {
            EntityLockRegistry.getLock(systemParam.getClass().getSimpleName()).unlock();
        }
    }
}
