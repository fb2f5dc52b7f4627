/*
 * Holds one payment entry of a sale: the sale it belongs to, its payment type by id, code and
 * name, a state, an amount, and creation and recording times. Jackson reads it while ignoring
 * unknown keys, and fastjson writes it while leaving out the four fields marked serialize = false.
 */
package com.belmero.czb.hd.sale.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Stays Serializable because SaleSzRecord holds these in its szList. A non-serializable field added
 * here would make serializing that record fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleSzItem implements Serializable {

    private String id;                              // 编号
    private String saleId;
    private String szTypeId;
    private String szTypeCode;
    private String szTypeName;

    /**
     * The boxed Integer and Double stay null when the JSON omits them, so unboxing state or
     * szMoney without a null check throws NullPointerException.
     */
    private Integer state;                          // 收款记录状态
    private Double szMoney;                         // 交易金额
    private Date createdTime;
    private Date recordedTime;                      // 入账时间

    /**
     * serialize = false affects only fastjson output: this field and the three below are still
     * filled when parsing and are still written by Java serialization.
     */
    @JSONField(serialize = false)
    private String vipName;

    /**
     * A primitive int, so an item never given a position reports 0, the same value as the first
     * row.
     */
    @JSONField(serialize = false)
    private int position;                           // 本地显示Position

    @JSONField(serialize = false)
    private String payModes;

    @JSONField(serialize = false)
    private String documentType;

    /**
     * createdTimestamp is set independently of createdTime; nothing here derives one from the
     * other.
     */
    private Long createdTimestamp;

    public Date getCreatedTime() {
        return createdTime;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDocumentType() {
        return documentType;
    }

    /**
     * Accessors store and return references as given, so a caller that mutates a returned Date
     * changes this item's value as well.
     */
    public String getId() {
        return id;
    }

    public String getPayModes() {
        return payModes;
    }

    public int getPosition() {
        return position;
    }

    public Date getRecordedTime() {
        return recordedTime;
    }

    public String getSaleId() {
        return saleId;
    }

    public Integer getState() {
        return state;
    }

    public Double getSzMoney() {
        return szMoney;
    }

    public String getSzTypeCode() {
        return szTypeCode;
    }

    public String getSzTypeId() {
        return szTypeId;
    }

    public String getSzTypeName() {
        return szTypeName;
    }

    public String getVipName() {
        return vipName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecordedTime(Date recordedTime) {
        this.recordedTime = recordedTime;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSzMoney(Double szMoney) {
        this.szMoney = szMoney;
    }

    public void setSzTypeCode(String szTypeCode) {
        this.szTypeCode = szTypeCode;
    }

    public void setSzTypeId(String szTypeId) {
        this.szTypeId = szTypeId;
    }

    public void setSzTypeName(String szTypeName) {
        this.szTypeName = szTypeName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
