/*
 * Holds one SzDocument record in its JSON form, with getters and setters only. Jackson skips
 * unknown properties when reading it, and fastjson leaves out every field marked serialize = false
 * when writing it. The creator's code and name, the state, the rejection details, szTypeCode,
 * szTypeName and payModes can therefore be read and displayed but are not included in written
 * output, where the type is identified only by szTypeId.
 */
package com.belmero.czb.hd.sz.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.PaymentRecord;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ignoreUnknown lets Jackson read payloads that carry extra keys without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SzDocument implements Serializable {
    /**
     * id
     */
    private String id;

    /**
     * 创建人编码
     */
    @JSONField(serialize = false)
    private String employeeCode;

    /**
     * 创建人姓名
     */
    @JSONField(serialize = false)
    private String employeeName;

    /**
     * 单据状态
     */
    @JSONField(serialize = false)
    private Integer state;

    /**
     * 创建时间
     */
    private Date createdTime;

    /**
     * 创建时间戳
     */
    private Long createdTimestamp;

    /**
     * 记录时间
     */
    private Date recordedTime;

    /**
     * 冲红时间
     */
    @JSONField(serialize = false)
    private Date rejectedTime;

    /**
     * 冲红人编码
     */
    @JSONField(serialize = false)
    private String rejectedEmployeeCode;

    /**
     * 冲红人名称
     */
    @JSONField(serialize = false)
    private String rejectedEmployeeName;

    /**
     * 冲红说明
     */
    @JSONField(serialize = false)
    private String rejectedDescription;

    /**
     * 创建人id
     */
    private String createdUser;

    /**
     * 单据说明
     */
    private String description;

    /**
     * SzTypeDocNetAdapter passes this to BillType.of to choose the bill type label.
     */
    private String documentType;

    /**
     * 单据编号
     */
    private String szCode;

    /**
     * This is the only type reference fastjson writes; szTypeCode and szTypeName below are display
     * values left out of output.
     */
    private String szTypeId;

    @JSONField(serialize = false)
    private String szTypeCode;

    @JSONField(serialize = false)
    private String szTypeName;

    private Integer bd;
    /**
     * SzDocNetAdapter shows this through DecimalUtils.formatAbs, and SzTypeDocNetAdapter shows it
     * through formatNumber.
     */
    private Double payMoney;
    /**
     * Unlike payModes, this list is written by fastjson; payModes is a string that both adapters
     * pass to AppHelper.getPayModeLabel.
     */
    private List<PaymentRecord> payList;

    @JSONField(serialize = false)
    private String payModes;

    public Integer getBd() {
        return bd;
    }

    /**
     * Both document adapters pass this, together with recordedTime, to AppHelper.buildDateRange.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * This is held as its own boxed Long next to createdTime, and nothing in this class keeps the
     * two in step.
     */
    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getId() {
        return id;
    }

    public List<PaymentRecord> getPayList() {
        return payList;
    }

    /**
     * Returns null if the value was never set; the adapters hand it directly to getPayModeLabel.
     */
    public String getPayModes() {
        return payModes;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public Date getRecordedTime() {
        return recordedTime;
    }

    public String getRejectedDescription() {
        return rejectedDescription;
    }

    public String getRejectedEmployeeCode() {
        return rejectedEmployeeCode;
    }

    public String getRejectedEmployeeName() {
        return rejectedEmployeeName;
    }

    public Date getRejectedTime() {
        return rejectedTime;
    }

    public Integer getState() {
        return state;
    }

    public String getSzCode() {
        return szCode;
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

    public void setBd(Integer bd) {
        this.bd = bd;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayList(List<PaymentRecord> payList) {
        this.payList = payList;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    /**
     * The field is a boxed Double, so it stays null when absent instead of defaulting to zero.
     */
    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setRecordedTime(Date recordedTime) {
        this.recordedTime = recordedTime;
    }

    public void setRejectedDescription(String rejectedDescription) {
        this.rejectedDescription = rejectedDescription;
    }

    public void setRejectedEmployeeCode(String rejectedEmployeeCode) {
        this.rejectedEmployeeCode = rejectedEmployeeCode;
    }

    public void setRejectedEmployeeName(String rejectedEmployeeName) {
        this.rejectedEmployeeName = rejectedEmployeeName;
    }

    public void setRejectedTime(Date rejectedTime) {
        this.rejectedTime = rejectedTime;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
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
}
