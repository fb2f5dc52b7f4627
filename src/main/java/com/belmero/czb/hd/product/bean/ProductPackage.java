/*
 * Holds one product package that ObjectBox stores as an entity and that fastjson and Jackson map
 * to and from JSON. innerId is the store key that ProductPackageCursor.put reads and overwrites,
 * while id is stored as an ordinary string property. delFlag and innerId are left out when
 * fastjson serializes, delFlag is not written by that put, and Jackson ignores unknown fields when
 * reading.
 */
package com.belmero.czb.hd.product.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Entity
public class ProductPackage extends MqttOption implements Serializable {

    @JSONField(serialize = false)
    private Boolean delFlag;

    private String id;

    @JSONField(serialize = false)
    private long innerId;

    /** 产品包装名称。 */
    private String productPackageName;


    public Boolean getDelFlag() {
        return this.delFlag;
    }

    /**
     * 获取内部编号。
     *
     * @return 内部编号
     */
    public long getInnerId() {
        return innerId;
    }


    public String getId()                { return this.id;                  }
    public String getProductPackageName(){ return this.productPackageName;  }
    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }
    /**
     * 设置内部编号。
     *
     * @param innerId 内部编号
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }


    public void setId(String id)                               { this.id = id;                 }
    public void setProductPackageName(String productPackageName) { this.productPackageName = productPackageName; }
}
