/*
 * An inventory order holding a list of InventoryCheckItem lines and summary figures. Only
 * description, inventoryCode, productCount and productList go out through fastjson. The creation
 * data, employee fields, id, profitLoss and the Yk totals are marked not to serialize. Every
 * accessor reads or writes its field as is, with no defaults or checks, so nulls pass straight
 * through.
 */
package com.belmero.czb.hd.inventory.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InventoryCheckOrder implements Serializable {
    /**
     * createdTime and createdTimestamp are set separately, and neither setter updates the other.
     */
    @JSONField(serialize = false)
    private Date createdTime;
    @JSONField(serialize = false)
    private Long createdTimestamp;
    @JSONField(serialize = false)
    private String createdUser;
    private String description;
    private String inventoryCode;
    @JSONField(serialize = false)
    private String employeeCode;
    @JSONField(serialize = false)
    private String employeeName;
    @JSONField(serialize = false)
    private String id;
    private Integer productCount;
    /**
     * Each serialized item follows its own fastjson rules, so it carries only its before and after
     * quantities, productId and what Product adds.
     */
    private List<InventoryCheckItem> productList;
    /**
     * 盈亏金额
     */
    @JSONField(serialize = false)
    private Double profitLoss;

    /**
     * Jackson derives this property's name from getYkCount and setYkCount, so in JSON it is
     * ykCount; the private capitalised field is not what it sees.
     */
    @JSONField(serialize = false)
    private Double YkCount;

    @JSONField(serialize = false)
    private Double YkWeight;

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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getId() {
        return id;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public Integer getProductCount() {
        return productCount;
    }

    /**
     * Returns the stored list itself, so edits to it change this order's lines. productCount is a
     * separate field and is not kept in step with the list size.
     */
    public List<InventoryCheckItem> getProductList() {
        return productList;
    }

    /**
     * Unlike InventoryCheckItem.getProfitLoss, no default is applied here, so this can return
     * null.
     */
    public Double getProfitLoss() {
        return profitLoss;
    }

    public Double getYkCount() {
        return YkCount;
    }

    public Double getYkWeight() {
        return YkWeight;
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

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductList(List<InventoryCheckItem> productList) {
        this.productList = productList;
    }

    public void setProfitLoss(Double profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setYkCount(Double ykCount) {
        YkCount = ykCount;
    }

    public void setYkWeight(Double ykWeight) {
        YkWeight = ykWeight;
    }
}
