/*
 * Holds the cost, count, money, profit, state and identifying codes of one record. It is read
 * through Jackson, which skips unknown properties. Accessors store and return values unchanged,
 * except getState, which passes a default for a missing state.
 */
package com.belmero.czb.hd.inventory.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfitRecord implements Serializable {
    private Double cost;
    private Double count;
    private Date createdTime;
    private String documentType;
    private Double money;
    private String orderCode;
    private String productCode;
    private String productName;
    /**
     * profit is stored as given; nothing here derives it from money and cost.
     */
    private Double profit;
    private Integer state;

    public Double getCost() {
        return cost;
    }

    public Double getCount() {
        return count;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getDocumentType() {
        return documentType;
    }

    public Double getMoney() {
        return money;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public Double getProfit() {
        return profit;
    }

    /**
     * Passes 1 to NullableValues.getIntOrDefault as the default for a null state. The field itself
     * is left unchanged, so setState(null) still leaves it null.
     */
    public Integer getState() {
        return NullableValues.getIntOrDefault(state,1);
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
