/*
 * Maps a supplier record between JSON and the local ObjectBox store, extending MqttOption and
 * implementing Serializable. Fastjson skips every field marked @JSONField(serialize = false) when
 * writing, and Jackson ignores unknown JSON keys when reading. SupplierCursor.put reads the
 * getters to store the record and then writes the generated key back through setInnerId. Some
 * getters return a default from NullableValues instead of the raw field, so callers and the cursor
 * may see a value even when the field is null.
 */
package com.belmero.czb.hd.supplier.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@Entity
public class Supplier extends MqttOption implements Serializable {

    /**
     * Local store key, declared as the id property in SupplierInfo. SupplierCursor.put sends it
     * with the final write and then overwrites it with the key the store returns. It is never
     * serialized by fastjson, so it stays on this device.
     */
    @JSONField(serialize = false)
    private long innerId;

    /**
     * Business identifier kept apart from innerId; the store holds it as an ordinary string
     * column, not as the key.
     */
    private String id;

    private String supplierCode;

    private String supplierName;

    private String pinYin;

    //账户欠款
    private Double accountBalance;

    //返利
    private Double rebate;

    //手机
    private String mobilePhone;

    //标签
    private String tag;

    //微信
    private String wechat;

    //QQ
    private String qq;

    private String address;

    private String email;

    private String telephone;

    private String description;

    private Integer px;

    /**
     * Left out of fastjson output but still stored by SupplierCursor.put as epoch milliseconds.
     */
    @JSONField(serialize = false)
    private Date lastSuppliedTime;

    //上次欠款清零时间
    @JSONField(serialize = false)
    private Date lastBalanceClearTime;

    //上一次更新时间
    private Date lastOptTime;

    //上一次yk时间
    @JSONField(serialize = false)
    private Date lastYkTime;

    //上一次tk时间
    @JSONField(serialize = false)
    private Date lastTkTime;

    /**
     * Neither serialized nor listed in SupplierInfo, so it lives only in memory and is lost when
     * the record is reloaded from the store.
     */
    @JSONField(serialize = false)
    private Boolean didBalanceClear;

    /**
     * Nullable on purpose: the cursor writes no value when it is null, and true or false
     * otherwise.
     */
    private Boolean enableFlag;

    /**
     * Like didBalanceClear, not serialized and not among SupplierInfo's properties, so the cursor
     * never persists it.
     */
    @JSONField(serialize = false)
    private Boolean delFlag;

    /**
     * Passes the field and a default of 0 to NullableValues rather than returning it raw.
     * SupplierCursor.put reads the balance through this getter, so the default it yields is what
     * gets stored for a null field.
     */
    public Double getAccountBalance() {
        return NullableValues.getDoubleOrDefault(accountBalance, 0D);
    }

    public String getAddress() {
        return address;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Defaults to true through NullableValues, so a record where the flag was never set reads as
     * already cleared.
     */
    public Boolean getDidBalanceClear() {
        return NullableValues.getBooleanOrDefault(didBalanceClear, true);
    }

    public String getEmail() {
        return email;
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

    public Date getLastBalanceClearTime() {
        return lastBalanceClearTime;
    }

    public Date getLastOptTime() {
        return lastOptTime;
    }

    public Date getLastSuppliedTime() {
        return lastSuppliedTime;
    }

    public Date getLastTkTime() {
        return lastTkTime;
    }

    public Date getLastYkTime() {
        return lastYkTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPinYin() {
        return pinYin;
    }

    public Integer getPx() {
        return px;
    }

    public String getQq() {
        return qq;
    }

    public Double getRebate() {
        return rebate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTag() {
        return tag;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDidBalanceClear(Boolean didBalanceClear) {
        this.didBalanceClear = didBalanceClear;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Called by SupplierCursor.put with the key the store assigned, so the next put of the same
     * object updates that record.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setLastBalanceClearTime(Date lastBalanceClearTime) {
        this.lastBalanceClearTime = lastBalanceClearTime;
    }

    public void setLastOptTime(Date lastOptTime) {
        this.lastOptTime = lastOptTime;
    }

    public void setLastSuppliedTime(Date lastSuppliedTime) {
        this.lastSuppliedTime = lastSuppliedTime;
    }

    public void setLastTkTime(Date lastTkTime) {
        this.lastTkTime = lastTkTime;
    }

    public void setLastYkTime(Date lastYkTime) {
        this.lastYkTime = lastYkTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }


}
