/*
 * Holds one supply order as a plain Serializable bean: identity fields, supplier and employee
 * references, rejection details, counts, weights, money amounts, payment records, product lines,
 * basket items and nested orders. Jackson fills it through the setters and skips JSON properties
 * the class lacks, while fastjson output leaves out each field marked serialize = false. Each
 * annotation acts only on its own library, so Jackson output keeps those fields. Every accessor
 * reads or writes its field directly, except three getters that pass a 0.00 fallback to
 * NullableValues, so no amount here is derived from another.
 */
package com.belmero.czb.hd.basket.document;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 供货订单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyOrder implements Serializable {

    /**
     * Nothing here checks identity or type values, so an order can exist with any of them null.
     */
    private String id;
    private String documentType;
    /**
     * Boxed, so a missing JSON value leaves it null rather than 0; the same holds for every
     * Integer, Long and Double field below.
     */
    private Integer bd;
    private String et;
    private String st;

    private String supplyCode;
    private String supplierId;
    /**
     * Supplier code and name are read in but dropped from fastjson output, where supplierId is the
     * only supplier field written.
     */
    @JSONField(serialize = false)
    private String supplierCode;
    @JSONField(serialize = false)
    private String supplierName;
    private String basketCode;
    private Date recordedTime;

    private String createdUser;
    private String description;
    /**
     * Employee code and name are likewise kept out of fastjson output, while createdUser above is
     * written.
     */
    @JSONField(serialize = false)
    private String employeeCode;
    @JSONField(serialize = false)
    private String employeeName;

    /**
     * The four rejection fields are all excluded from fastjson output and never set by this class
     * itself, so they stay null until a setter or deserializer fills them.
     */
    @JSONField(serialize = false)
    private String rejectedEmployeeCode;
    @JSONField(serialize = false)
    private String rejectedEmployeeName;
    @JSONField(serialize = false)
    private String rejectedDescription;
    @JSONField(serialize = false)
    private Date rejectedTime;

    /**
     * Counts are Doubles, so fractional values such as 2.5 are kept as given.
     */
    private Double totalCount;
    private Double totalWeight;
    private Double backBasketCount;
    private String carNo;
    private String shipId;
    private String shipCarPhone;
    /**
     * Of the money fields, plusMoney and totalMoney are excluded from fastjson output while
     * realMoney, mlMoney and payDiscountMoney are written.
     */
    @JSONField(serialize = false)
    private Double plusMoney;
    private Double realMoney;
    @JSONField(serialize = false)
    private Double totalMoney;
    private Double mlMoney;
    private Double payDiscountMoney;
    /**
     * A single string kept apart from payList; setting one never changes the other.
     */
    private String payModes;

    private String supplyId;
    /**
     * Stored as given, null included; only the getters apply the 0.00 fallback, so the field and
     * what getQkMoney or getQkPaidMoney return can differ.
     */
    @JSONField(serialize = false)
    private Double qkMoney;
    @JSONField(serialize = false)
    private Double qkPaidMoney;

    /**
     * Primitive, so it starts false and cannot be null; with accessors isChoose and setChoose,
     * bean tools name the property choose.
     */
    @JSONField(serialize = false)
    private boolean isChoose;

    /**
     * Neither minusMoney nor the other amounts are combined into totalRealMoney here; each is set
     * on its own.
     */
    @JSONField(serialize = false)
    private Double minusMoney;
    private Double totalRealMoney;

    /**
     * Excluded from fastjson output, and read back through the same 0.00 fallback as qkMoney.
     */
    @JSONField(serialize = false)
    private Double balanceAfter;

    private Double actualPaidMoney;
    private Double actualQkMoney;

    private Double backBasketMoney;
    private Double productBasketCount;
    private Double productBasketMoney;
    private String batchCode;
    private Date createdTime;
    /**
     * Kept beside createdTime with no link between them: setting one leaves the other as it was.
     */
    private Long createdTimestamp;
    private Date modifiedTime;
    private Integer state;

    /**
     * Holds whatever list the setter received, or null if none was set.
     */
    private List<PaymentRecord> payList;

    @JSONField(serialize = false)
    private Integer position;
    /**
     * Primitive, so it starts at 0; it is not derived from payList, so a list of three records can
     * sit beside a payCount of 0.
     */
    @JSONField(serialize = false)
    private int payCount;

    /**
     * Product lines and basket items are kept as separate lists, with no shared entries or counts
     * maintained here.
     */
    private List<SupplyOrderItem> productList;
    private List<BasketItem> basketItemList;

    /**
     * Orders of this same class nest here, so serializing an order descends into each nested order
     * and its own supplyList in turn.
     */
    private List<SupplyOrder> supplyList;

    public Double getActualPaidMoney() {
        return actualPaidMoney;
    }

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
     * Returns what NullableValues.getDoubleOrDefault yields for the field with 0.00 as fallback,
     * not the raw field.
     */
    public Double getBalanceAfter() {
        return NullableValues.getDoubleOrDefault(balanceAfter, 0.00);
    }

    public String getBasketCode() {
        return basketCode;
    }

    public List<BasketItem> getBasketItemList() {
        return basketItemList;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public Integer getBd() {
        return bd;
    }

    public String getCarNo() {
        return carNo;
    }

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

    public String getEt() {
        return et;
    }

    public String getId() {
        return id;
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

    /**
     * Returns an int, so callers need no null check here, unlike the boxed getters.
     */
    public int getPayCount() {
        return payCount;
    }

    public Double getPayDiscountMoney() {
        return payDiscountMoney;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this order's
     * payments.
     */
    public List<PaymentRecord> getPayList() {
        return payList;
    }

    public String getPayModes() {
        return payModes;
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
     * Null when never set, since the field has no initializer; callers that iterate must allow for
     * that.
     */
    public List<SupplyOrderItem> getProductList() {
        return productList;
    }

    /**
     * Same fallback pattern as getBalanceAfter, with qkMoney and 0.00 passed in.
     */
    public Double getQkMoney() {
        return NullableValues.getDoubleOrDefault(qkMoney, 0.00);
    }

    public Double getQkPaidMoney() {
        return NullableValues.getDoubleOrDefault(qkPaidMoney, 0.00);
    }

    public Double getRealMoney() {
        return realMoney;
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

    public String getShipCarPhone() {
        return shipCarPhone;
    }

    public String getShipId() {
        return shipId;
    }

    public String getSt() {
        return st;
    }

    public Integer getState() {
        return state;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplyCode() {
        return supplyCode;
    }

    public String getSupplyId() {
        return supplyId;
    }

    /**
     * Returns the nested orders list as stored, possibly null.
     */
    public List<SupplyOrder> getSupplyList() {
        return supplyList;
    }

    public Double getTotalCount() {
        return totalCount;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Double getTotalRealMoney() {
        return totalRealMoney;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setActualPaidMoney(Double actualPaidMoney) {
        this.actualPaidMoney = actualPaidMoney;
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

    /**
     * Stores null as given; the substitution happens only in getBalanceAfter.
     */
    public void setBalanceAfter(Double balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public void setBasketCode(String basketCode) {
        this.basketCode = basketCode;
    }

    public void setBasketItemList(List<BasketItem> basketItemList) {
        this.basketItemList = basketItemList;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBd(Integer bd) {
        this.bd = bd;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * The parameter choose writes the isChoose field; there is no setIsChoose.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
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

    public void setEt(String et) {
        this.et = et;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Sets the count alone; payList is not touched.
     */
    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public void setPayDiscountMoney(Double payDiscountMoney) {
        this.payDiscountMoney = payDiscountMoney;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setPayList(List<PaymentRecord> payList) {
        this.payList = payList;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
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

    /**
     * Keeps the caller's list itself, so adding to it later also adds lines to this order.
     */
    public void setProductList(List<SupplyOrderItem> productList) {
        this.productList = productList;
    }

    public void setQkMoney(Double qkMoney) {
        this.qkMoney = qkMoney;
    }

    public void setQkPaidMoney(Double qkPaidMoney) {
        this.qkPaidMoney = qkPaidMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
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

    public void setShipCarPhone(String shipCarPhone) {
        this.shipCarPhone = shipCarPhone;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplyCode(String supplyCode) {
        this.supplyCode = supplyCode;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    /**
     * Keeps the caller's list itself; nested orders are neither checked nor copied.
     */
    public void setSupplyList(List<SupplyOrder> supplyList) {
        this.supplyList = supplyList;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Stored as given; nothing here recomputes it from totalMoney, minusMoney or plusMoney.
     */
    public void setTotalRealMoney(Double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    /**
     * Like every setter here, accepts null and performs no range check, so a negative weight is
     * stored as is.
     */
    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

}
