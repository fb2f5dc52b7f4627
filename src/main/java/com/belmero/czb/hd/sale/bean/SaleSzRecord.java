/*
 * Holds one collection record tied to a sale: its codes and remark, state, recording and creation
 * times, customer and employee identity, rejection details, pay modes, totals and the list of
 * SaleSzItem payment entries. Jackson binds it from JSON while ignoring unknown keys, and fastjson
 * leaves state out when writing. Every member is a plain accessor; nothing computes or checks a
 * value.
 */
package com.belmero.czb.hd.sale.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 销售单对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleSzRecord implements Serializable {

    /**
     * id, saleId and szCode are independent strings; each SaleSzItem in szList carries its own
     * saleId, and nothing here checks it against this one.
     */
    private String id;                              // 编号
    private String saleId;                          // 销售单ID
    private String szCode;                          // 收支单号

    private String description;                     // 备注
    /**
     * Excluded only from fastjson output, so state is still filled when parsing and still kept by
     * Java serialization.
     */
    @JSONField(serialize = false)
    private Integer state;                          // 销售单状态
    /**
     * These Date fields and the later createdTimestamp are set separately; nothing keeps
     * createdTime and createdTimestamp in step.
     */
    private Date recordedTime;                      // 入账时间
    private Date createdTime;                       // 新增记录的时间

    private String vipName;
    private String vipId;
    private String vipCode;

    /**
     * The four rejection fields stay null until a setter or the JSON fills them.
     */
    private Date rejectedTime;                      // 拒单时间
    private String rejectedEmployeeName;            // 拒单人员名称
    private String rejectedEmployeeCode;            // 拒单人员码
    private String rejectedDescription;             // 拒单备注

    /**
     * An Integer here, unlike the int position in SaleSzItem, so it is null until set and unboxing
     * it unchecked throws NullPointerException.
     */
    private Integer position;                       // 列表显示的位置
    private Long createdTimestamp;                  // 新增记录的时间戳
    private String createdUser;

    private String payModes;                        // 销售单的支付方式
    private String employeeCode;
    private String employeeName;
    private String documentType;

    /**
     * Stores whatever List is passed in and hands the same List back, so entries added through
     * getSzList change this record; for Java serialization the List implementation must itself be
     * Serializable, as ArrayList is.
     */
    private List<SaleSzItem> szList;                // 收款记录列表

    /**
     * totalMoney and totalCount are stored as given and never recomputed from szList, so they can
     * differ from the sum of its szMoney values when set separately.
     */
    private Double totalMoney;
    private Double totalCount;

    public Date getCreatedTime() {
        return createdTime;
    }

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

    public String getPayModes() {
        return payModes;
    }

    public Integer getPosition() {
        return position;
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

    public String getSaleId() {
        return saleId;
    }

    public Integer getState() {
        return state;
    }

    public String getSzCode() {
        return szCode;
    }

    /**
     * Returns null when no list was set or the JSON had none, so check for null before iterating.
     */
    public List<SaleSzItem> getSzList() {
        return szList;
    }

    public Double getTotalCount() {
        return totalCount;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipId() {
        return vipId;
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

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public void setPosition(Integer position) {
        this.position = position;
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

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
    }

    public void setSzList(List<SaleSzItem> szList) {
        this.szList = szList;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
