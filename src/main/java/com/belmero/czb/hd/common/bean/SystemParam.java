package com.belmero.czb.hd.common.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

/**
 * 系统参数: one key/value pair per row, the columns SystemParamEntityInfo and SystemParamCursor map.
 */
@Entity
public class SystemParam implements Serializable {

    @Id
    private long id;

    private String key;

    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
