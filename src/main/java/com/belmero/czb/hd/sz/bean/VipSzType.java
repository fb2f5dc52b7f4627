/*
 * Pairs an SzType with a money amount as an ObjectBox entity. szTypeId is a plain string copy of
 * the type's id, while szTypeToOne holds the stored relation. innerId and the relation are left
 * out of fastjson output.
 */
package com.belmero.czb.hd.sz.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipSzType implements Serializable {
    private String szTypeId;

    private Double szMoney;

    /**
     * 内部主键
     */
    @Id
    @JSONField(serialize = false)
    private long innerId;

    @JSONField(serialize = false)
    public ToOne<SzType> szTypeToOne = new ToOne(this, VipSzTypeInfo.szTypeToOne);

    /**
     * VipSzTypeCursor sets this after each put so the ToOne can reach the store; transient keeps
     * it out of Java serialization.
     */
    transient BoxStore __boxStore;


    public long getInnerId() {
        return innerId;
    }

    public Double getSzMoney() {
        return this.szMoney;
    }

    public String getSzTypeId() {
        return this.szTypeId;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setSzMoney(Double szMoney) {
        this.szMoney = szMoney;
    }

    public void setSzTypeId(String szTypeId) {
        this.szTypeId = szTypeId;
    }
}
