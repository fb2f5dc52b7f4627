package com.belmero.czb.hd.common.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * 租户配置: one key/val pair per row, the columns TenantConfigEntityInfo and TenantConfigCursor map.
 */
@Entity
public class TenantConfig implements Serializable {

    @Id
    private long id;

    private String key;

    private String val;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
