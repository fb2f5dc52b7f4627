/*
 * Holds one dictionary entry as a display name, a value and an integer index, read from JSON by
 * Jackson with unknown properties ignored.
 */
package com.belmero.czb.hd.common.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 字典
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DictItem implements Serializable {

    private String dictName;
    private String dictValue;

    /**
     * Primitive int, so an entry whose input has no index keeps 0.
     */
    private int index;

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public int getIndex() {
        return index;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
