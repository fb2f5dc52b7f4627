/*
 * Holds one sale record as a mutable bean: amounts, codes, timestamps, and nested lists of product
 * lines, payment records, basket items, sz items and child Sale objects, all read and written
 * through plain getters and setters. Jackson deserialization skips unknown JSON keys because of
 * the class-level annotation. Fields marked with fastjson's JSONField(serialize = false) are left
 * out when fastjson writes the object. Three getters (balanceAfter, qkMoney, qkPaidMoney) pass
 * their field through NullableValues.getDoubleOrDefault with 0d, and every other getter returns
 * its field unchanged. No setter validates, copies or derives anything, so no call order is
 * required and no state is computed.
 */
package com.belmero.czb.hd.sale.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * With ignoreUnknown set, a JSON payload with keys that match no property still maps under Jackson
 * instead of failing the parse, and the extra keys are dropped. Fastjson does not read this
 * Jackson annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sale implements Serializable {

    /**
     * Both id and saleId are independent strings with separate setters; nothing in this class
     * links them or checks one against the other.
     */
    private String id;
    private String documentType;
    private String saleCode;
    private Date createdTime;
    private String createdUser;
    private String saleId;
    /**
     * Amounts use the Double wrapper rather than double, so an unset amount stays null and is
     * distinct from 0. Arithmetic on these getters must handle null, apart from the three getters
     * that pass a 0d default.
     */
    private Double saleMoney;
    /**
     * JSONField(serialize = false) is fastjson's annotation and only controls fastjson output.
     * Jackson does not read it and still finds this value through the public getter.
     */
    @JSONField(serialize = false)
    private Double saleMoney2;
    private Double realMoney;
    private Double productBasketCount;
    private Double productBasketMoney;
    private Double receivedMoney;
    private Double mlMoney;
    private Double profit;
    private Double actualQkMoney;
    @JSONField(serialize = false)
    private Double minusMoney;
    @JSONField(serialize = false)
    private Double plusMoney;
    @JSONField(serialize = false)
    private String employeeCode;
    @JSONField(serialize = false)
    private String employeeName;
    @JSONField(serialize = false)
    private String employeeName2;
    private String payModes;
    private String description;
    private String description2;
    private Integer bd;
    @JSONField(serialize = false)
    private Date modifiedTime;
    /**
     * Kept as a plain Integer; this class never increments or compares it, so any versioning rule
     * lives with whoever sets and reads it.
     */
    private Integer lockVersion;
    private Double returnedMoney;
    @JSONField(serialize = false)
    private String dgCode;
    @JSONField(serialize = false)
    private String dgName;
    /**
     * dgId is written by fastjson while dgCode and dgName beside it are not, so fastjson output
     * carries only the id of that group. vipId, szId and the ph fields follow the same split.
     */
    private String dgId;
    private Double totalMoney;
    @JSONField(serialize = false)
    private Double totalCount;
    @JSONField(serialize = false)
    private Double totalCount2;
    @JSONField(serialize = false)
    private Double totalWeight;
    @JSONField(serialize = false)
    private Double totalWeight2;
    private Date createdTime2;
    private Double payDiscountMoney;
    private Double backBasketCount;
    private Double backBasketMoney;
    @JSONField(serialize = false)
    private String rejectedEmployeeCode;
    @JSONField(serialize = false)
    private String rejectedEmployeeName;
    @JSONField(serialize = false)
    private Date rejectedTime;
    @JSONField(serialize = false)
    private String rejectedDescription;
    @JSONField(serialize = false)
    private Double totalRealMoney;
    @JSONField(serialize = false)
    private Double qkMoney;
    @JSONField(serialize = false)
    private Double qkPaidMoney;
    @JSONField(serialize = false)
    private String vipCode;
    @JSONField(serialize = false)
    private String vipName;
    private String vipId;
    @JSONField(serialize = false)
    private Boolean vipDelFlag;
    private String basketCode;
    private String et;
    private String st;
    private Date recordedTime;
    @JSONField(serialize = false)
    private Integer position;
    @JSONField(serialize = false)
    private Integer state;
    /**
     * phId and phCode are both serialized, while phEmployeeCode further down is excluded from
     * fastjson output.
     */
    private String phId;
    private String phCode;
    private Double extraTotalMoney;
    private Double extraTotalCount;
    @JSONField(serialize = false)
    private Double totalSaleMoney;
    private String gdId;
    private Double orderPayMoney;
    @JSONField(serialize = false)
    private Double basketTotalCount;
    @JSONField(serialize = false)
    private Double basketTotalMoney;
    @JSONField(serialize = false)
    private String szCode;
    private String szId;
    @JSONField(serialize = false)
    private Double szTotalMoney;
    @JSONField(serialize = false)
    private Double peelTotalWeight;
    @JSONField(serialize = false)
    private Double peelTotalWeight2;
    @JSONField(serialize = false)
    private Double peelTotalCount;
    @JSONField(serialize = false)
    private Double unpackTotalCount;
    @JSONField(serialize = false)
    private Double unpackTotalCount2;
    @JSONField(serialize = false)
    private Double unpackTotalWeight;
    @JSONField(serialize = false)
    private Double unpackTotalWeight2;
    @JSONField(serialize = false)
    private Double unpackSaleMoney;
    @JSONField(serialize = false)
    private Double unpackSaleMoney2;
    @JSONField(serialize = false)
    private Double balanceAfter;
    @JSONField(serialize = false)
    private String phEmployeeCode;
    /**
     * These Long values are stored separately from createdTime and createdTime2. Setting a Date
     * does not update the matching Long, and setting a Long does not update the Date.
     */
    private Long createdTimestamp;
    private Long createdTimestamp2;

    private String dgOrderCode;
    private Date dgOrderCreatedTime;
    private String dgOrderId;

    /**
     * Primitive boolean, so it starts false. Its accessors isChoose and setChoose give the
     * JavaBeans property name choose, so bean-based mappers see choose rather than isChoose.
     */
    @JSONField(serialize = false)
    private boolean isChoose;

    /**
     * Each of the five lists is held by reference exactly as passed to its setter. None is created
     * eagerly, so each is null until set.
     */
    private List<SaleDetailInfo> productList;
    private List<PaymentRecord> payList;
    private List<BasketItem> basketItemList;
    /**
     * Holds nested records of this same class. Each child carries its own lists and is serialized
     * under the same annotations as the parent.
     */
    private List<Sale> saleList;
    private List<SaleSzItem> szList;

    /**
     * Primitive int, so it reads 0 until set. Nothing here ties it to the size of payList, and
     * fastjson does not write it.
     */
    @JSONField(serialize = false)
    private int payCount;

    public Double getActualQkMoney() {
        return actualQkMoney;
    }

    public Double getBackBasketCount() {
        return backBasketCount;
    }

    public Double getBackBasketMoney() {
        return backBasketMoney;
    }

    /**
     * Unlike the other Double getters except getQkMoney and getQkPaidMoney, this one passes the
     * field to NullableValues.getDoubleOrDefault with 0d as the default argument. The field itself
     * can still hold null, because setBalanceAfter stores its argument as given.
     */
    public Double getBalanceAfter() {
        return NullableValues.getDoubleOrDefault(balanceAfter, 0d);
    }

    public String getBasketCode() {
        return basketCode;
    }

    public List<BasketItem> getBasketItemList() {
        return basketItemList;
    }

    public Double getBasketTotalCount() {
        return basketTotalCount;
    }

    public Double getBasketTotalMoney() {
        return basketTotalMoney;
    }

    public Integer getBd() {
        return bd;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Date getCreatedTime2() {
        return createdTime2;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Long getCreatedTimestamp2() {
        return createdTimestamp2;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDgCode() {
        return dgCode;
    }

    public String getDgId() {
        return dgId;
    }

    public String getDgName() {
        return dgName;
    }

    public String getDgOrderCode() {
        return dgOrderCode;
    }

    public Date getDgOrderCreatedTime() {
        return dgOrderCreatedTime;
    }

    public String getDgOrderId() {
        return dgOrderId;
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

    public String getEmployeeName2() {
        return employeeName2;
    }

    public String getEt() {
        return et;
    }

    public Double getExtraTotalCount() {
        return extraTotalCount;
    }

    public Double getExtraTotalMoney() {
        return extraTotalMoney;
    }

    public String getGdId() {
        return gdId;
    }

    public String getId() {
        return id;
    }

    public Integer getLockVersion() {
        return lockVersion;
    }

    public Double getMinusMoney() {
        return minusMoney;
    }

    public Double getMlMoney() {
        return mlMoney;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public Double getOrderPayMoney() {
        return orderPayMoney;
    }

    /**
     * Never returns null, since the field is primitive. An unset count and an explicit zero
     * therefore look the same here.
     */
    public int getPayCount() {
        return payCount;
    }

    public Double getPayDiscountMoney() {
        return payDiscountMoney;
    }

    public List<PaymentRecord> getPayList() {
        return payList;
    }

    public String getPayModes() {
        return payModes;
    }

    public Double getPeelTotalCount() {
        return peelTotalCount;
    }

    public Double getPeelTotalWeight() {
        return peelTotalWeight;
    }

    public Double getPeelTotalWeight2() {
        return peelTotalWeight2;
    }

    public String getPhCode() {
        return phCode;
    }

    public String getPhEmployeeCode() {
        return phEmployeeCode;
    }

    public String getPhId() {
        return phId;
    }

    public Double getPlusMoney() {
        return plusMoney;
    }

    public Integer getPosition() {
        return position;
    }

    public Double getProductBasketCount() {
        return productBasketCount;
    }

    public Double getProductBasketMoney() {
        return productBasketMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through this
     * reference changes this Sale. It is null if setProductList was never called.
     */
    public List<SaleDetailInfo> getProductList() {
        return productList;
    }

    public Double getProfit() {
        return profit;
    }

    /**
     * Uses the same 0d default argument as getBalanceAfter. getActualQkMoney, by contrast, returns
     * its raw field and may return null.
     */
    public Double getQkMoney() {
        return NullableValues.getDoubleOrDefault(qkMoney, 0d);
    }

    /**
     * Paired with getQkMoney: both pass their field through NullableValues.getDoubleOrDefault with
     * 0d, so code can combine the two without a separate null check.
     */
    public Double getQkPaidMoney() {
        return NullableValues.getDoubleOrDefault(qkPaidMoney, 0d);
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public Double getReceivedMoney() {
        return receivedMoney;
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

    public Double getReturnedMoney() {
        return returnedMoney;
    }

    public String getSaleCode() {
        return saleCode;
    }

    public String getSaleId() {
        return saleId;
    }

    /**
     * Returns the child list by reference. Each element is a full Sale with its own getters, so a
     * caller walks the nesting by calling getSaleList on each child.
     */
    public List<Sale> getSaleList() {
        return saleList;
    }

    public Double getSaleMoney() {
        return saleMoney;
    }

    public Double getSaleMoney2() {
        return saleMoney2;
    }

    public String getSt() {
        return st;
    }

    public Integer getState() {
        return state;
    }

    public String getSzCode() {
        return szCode;
    }

    public String getSzId() {
        return szId;
    }

    public List<SaleSzItem> getSzList() {
        return szList;
    }

    public Double getSzTotalMoney() {
        return szTotalMoney;
    }

    public Double getTotalCount() {
        return totalCount;
    }

    public Double getTotalCount2() {
        return totalCount2;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Double getTotalRealMoney() {
        return totalRealMoney;
    }

    public Double getTotalSaleMoney() {
        return totalSaleMoney;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public Double getTotalWeight2() {
        return totalWeight2;
    }

    public Double getUnpackSaleMoney() {
        return unpackSaleMoney;
    }

    public Double getUnpackSaleMoney2() {
        return unpackSaleMoney2;
    }

    public Double getUnpackTotalCount() {
        return unpackTotalCount;
    }

    public Double getUnpackTotalCount2() {
        return unpackTotalCount2;
    }

    public Double getUnpackTotalWeight() {
        return unpackTotalWeight;
    }

    public Double getUnpackTotalWeight2() {
        return unpackTotalWeight2;
    }

    public String getVipCode() {
        return vipCode;
    }

    public Boolean getVipDelFlag() {
        return vipDelFlag;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    /**
     * Named for the field's own name, so the getter reads as isChoose() while the setter is
     * setChoose(boolean).
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setActualQkMoney(Double actualQkMoney) {
        this.actualQkMoney = actualQkMoney;
    }

    public void setBackBasketCount(Double backBasketCount) {
        this.backBasketCount = backBasketCount;
    }

    public void setBackBasketMoney(Double backBasketMoney) {
        this.backBasketMoney = backBasketMoney;
    }

    public void setBalanceAfter(Double balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public void setBasketCode(String basketCode) {
        this.basketCode = basketCode;
    }

    public void setBasketItemList(List<BasketItem> basketItemList) {
        this.basketItemList = basketItemList;
    }

    public void setBasketTotalCount(Double basketTotalCount) {
        this.basketTotalCount = basketTotalCount;
    }

    public void setBasketTotalMoney(Double basketTotalMoney) {
        this.basketTotalMoney = basketTotalMoney;
    }

    public void setBd(Integer bd) {
        this.bd = bd;
    }

    /**
     * Assigns the field directly. No getChoose exists; isChoose is the only reader.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Keeps the caller's Date instance, so later mutation of that Date also changes this Sale's
     * createdTime. The same holds for every Date setter in this class.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTime2(Date createdTime2) {
        this.createdTime2 = createdTime2;
    }

    /**
     * Stores the Long alone. createdTime is left as it was, so callers that need both must set
     * both.
     */
    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setCreatedTimestamp2(Long createdTimestamp2) {
        this.createdTimestamp2 = createdTimestamp2;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setDgCode(String dgCode) {
        this.dgCode = dgCode;
    }

    public void setDgId(String dgId) {
        this.dgId = dgId;
    }

    public void setDgName(String dgName) {
        this.dgName = dgName;
    }

    public void setDgOrderCode(String dgOrderCode) {
        this.dgOrderCode = dgOrderCode;
    }

    public void setDgOrderCreatedTime(Date dgOrderCreatedTime) {
        this.dgOrderCreatedTime = dgOrderCreatedTime;
    }

    public void setDgOrderId(String dgOrderId) {
        this.dgOrderId = dgOrderId;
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

    public void setEmployeeName2(String employeeName2) {
        this.employeeName2 = employeeName2;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setExtraTotalCount(Double extraTotalCount) {
        this.extraTotalCount = extraTotalCount;
    }

    public void setExtraTotalMoney(Double extraTotalMoney) {
        this.extraTotalMoney = extraTotalMoney;
    }

    public void setGdId(String gdId) {
        this.gdId = gdId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any Integer, including null. No range or ordering against the previous value is
     * checked.
     */
    public void setLockVersion(Integer lockVersion) {
        this.lockVersion = lockVersion;
    }

    public void setMinusMoney(Double minusMoney) {
        this.minusMoney = minusMoney;
    }

    public void setMlMoney(Double mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setOrderPayMoney(Double orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    /**
     * Takes a primitive, so a null cannot be passed. The value is kept regardless of how many
     * entries payList holds.
     */
    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public void setPayDiscountMoney(Double payDiscountMoney) {
        this.payDiscountMoney = payDiscountMoney;
    }

    /**
     * Stores the given list reference, so the caller and this Sale share one list. Later changes
     * on either side are visible to both.
     */
    public void setPayList(List<PaymentRecord> payList) {
        this.payList = payList;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public void setPeelTotalCount(Double peelTotalCount) {
        this.peelTotalCount = peelTotalCount;
    }

    public void setPeelTotalWeight(Double peelTotalWeight) {
        this.peelTotalWeight = peelTotalWeight;
    }

    public void setPeelTotalWeight2(Double peelTotalWeight2) {
        this.peelTotalWeight2 = peelTotalWeight2;
    }

    public void setPhCode(String phCode) {
        this.phCode = phCode;
    }

    public void setPhEmployeeCode(String phEmployeeCode) {
        this.phEmployeeCode = phEmployeeCode;
    }

    public void setPhId(String phId) {
        this.phId = phId;
    }

    public void setPlusMoney(Double plusMoney) {
        this.plusMoney = plusMoney;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProductBasketCount(Double productBasketCount) {
        this.productBasketCount = productBasketCount;
    }

    public void setProductBasketMoney(Double productBasketMoney) {
        this.productBasketMoney = productBasketMoney;
    }

    public void setProductList(List<SaleDetailInfo> productList) {
        this.productList = productList;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    /**
     * Null is accepted and kept in the field. Reads through getQkMoney then go through
     * NullableValues.getDoubleOrDefault with 0d.
     */
    public void setQkMoney(Double qkMoney) {
        this.qkMoney = qkMoney;
    }

    public void setQkPaidMoney(Double qkPaidMoney) {
        this.qkPaidMoney = qkPaidMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public void setReceivedMoney(Double receivedMoney) {
        this.receivedMoney = receivedMoney;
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

    public void setReturnedMoney(Double returnedMoney) {
        this.returnedMoney = returnedMoney;
    }

    public void setSaleCode(String saleCode) {
        this.saleCode = saleCode;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    /**
     * Stores the child list as given, with no copying or validation of the elements.
     */
    public void setSaleList(List<Sale> saleList) {
        this.saleList = saleList;
    }

    public void setSaleMoney(Double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public void setSaleMoney2(Double saleMoney2) {
        this.saleMoney2 = saleMoney2;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSzCode(String szCode) {
        this.szCode = szCode;
    }

    public void setSzId(String szId) {
        this.szId = szId;
    }

    /**
     * Same by-reference storage as the other list setters. A null argument clears the list back to
     * its initial state.
     */
    public void setSzList(List<SaleSzItem> szList) {
        this.szList = szList;
    }

    public void setSzTotalMoney(Double szTotalMoney) {
        this.szTotalMoney = szTotalMoney;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalCount2(Double totalCount2) {
        this.totalCount2 = totalCount2;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalRealMoney(Double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public void setTotalSaleMoney(Double totalSaleMoney) {
        this.totalSaleMoney = totalSaleMoney;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTotalWeight2(Double totalWeight2) {
        this.totalWeight2 = totalWeight2;
    }

    public void setUnpackSaleMoney(Double unpackSaleMoney) {
        this.unpackSaleMoney = unpackSaleMoney;
    }

    public void setUnpackSaleMoney2(Double unpackSaleMoney2) {
        this.unpackSaleMoney2 = unpackSaleMoney2;
    }

    public void setUnpackTotalCount(Double unpackTotalCount) {
        this.unpackTotalCount = unpackTotalCount;
    }

    public void setUnpackTotalCount2(Double unpackTotalCount2) {
        this.unpackTotalCount2 = unpackTotalCount2;
    }

    public void setUnpackTotalWeight(Double unpackTotalWeight) {
        this.unpackTotalWeight = unpackTotalWeight;
    }

    public void setUnpackTotalWeight2(Double unpackTotalWeight2) {
        this.unpackTotalWeight2 = unpackTotalWeight2;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    /**
     * Boolean wrapper, so null is a third state besides true and false. Code testing it with a
     * plain if on getVipDelFlag() will throw on null during unboxing.
     */
    public void setVipDelFlag(Boolean vipDelFlag) {
        this.vipDelFlag = vipDelFlag;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    /**
     * Stored as given. vipName, like vipCode, is excluded from fastjson output, while vipId is
     * written.
     */
    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
