/*
 * Holds one Dg record as an ObjectBox entity that is also read and written as JSON through Jackson
 * and fastjson annotations. DgCursor.put persists the fields using DgEntityInfo's property table
 * and writes the store-assigned key back through setInnerId. Of the fields declared here, only
 * delFlag is not persisted. Fields are boxed, so null means "not set" and is skipped on write.
 */
package com.belmero.czb.hd.dg.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Lets Jackson skip JSON keys that have no matching field instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity
public class Dg extends MqttOption implements Serializable {

    /**
     * ObjectBox key, declared as the id property in DgEntityInfo; 0 means not yet stored, and
     * DgCursor.put replaces it with the assigned key. fastjson leaves it out of serialized JSON.
     */
    @JSONField(serialize = false)
    private long innerId;

    /**
     * String identifier stored as an ordinary property, separate from innerId; the store does not
     * use it as its key.
     */
    private String id;
    private String dgCode;
    private String dgName;

    private String mobilePhone;
    private String permission;
    private String pinyin;
    private Boolean enableFlag;
    private Integer dgType;
    private Double packagePrice;
    private Double weightPrice;
    private Double moneyRatio;
    private Date createdTime;
    private Date lastDgTime;
    private Double totalDgMoney;
    private Integer totalDgTimes;

    /**
     * Not listed in DgEntityInfo, so DgCursor.put never stores it; fastjson also omits it when
     * serializing.
     */
    @JSONField(serialize = false)
    private Boolean delFlag;

    public Date getCreatedTime() {
        return createdTime;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDgCode() {
        return dgCode;
    }

    public String getDgName() {
        return dgName;
    }

    public Integer getDgType() {
        return dgType;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    public long getInnerId() {
        return innerId;
    }

    public Date getLastDgTime() {
        return lastDgTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Double getMoneyRatio() {
        return moneyRatio;
    }

    public Double getPackagePrice() {
        return packagePrice;
    }

    public String getPermission() {
        return permission;
    }

    public String getPinyin() {
        return pinyin;
    }

    public Double getTotalDgMoney() {
        return totalDgMoney;
    }

    public Integer getTotalDgTimes() {
        return totalDgTimes;
    }

    public Double getWeightPrice() {
        return weightPrice;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDgCode(String dgCode) {
        this.dgCode = dgCode;
    }

    public void setDgName(String dgName) {
        this.dgName = dgName;
    }

    public void setDgType(Integer dgType) {
        this.dgType = dgType;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Called by DgCursor.put with the key the store returned, so a later put of the same object
     * updates that record rather than inserting a new one.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setLastDgTime(Date lastDgTime) {
        this.lastDgTime = lastDgTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMoneyRatio(Double moneyRatio) {
        this.moneyRatio = moneyRatio;
    }

    public void setPackagePrice(Double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTotalDgMoney(Double totalDgMoney) {
        this.totalDgMoney = totalDgMoney;
    }

    public void setTotalDgTimes(Integer totalDgTimes) {
        this.totalDgTimes = totalDgTimes;
    }

    public void setWeightPrice(Double weightPrice) {
        this.weightPrice = weightPrice;
    }
}
