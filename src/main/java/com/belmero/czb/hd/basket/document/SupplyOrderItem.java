/*
 * Holds one product line of a supply order as a Serializable bean: product references, package and
 * supply weights, price and money, basket type with count, price and money, a product count and a
 * state. Jackson reads it through the setters and ignores unknown JSON properties, while fastjson
 * output drops each field marked serialize = false. As a result, product code, name and model,
 * supplier and payment details and all three time fields are read but not written. Every field is
 * a reference type without an initializer, so each starts null, and unlike SupplyOrder no getter
 * here substitutes a fallback.
 */
package com.belmero.czb.hd.basket.document;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 供货订单项
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyOrderItem implements Serializable {

    private String id;
    private String documentType;
    /**
     * Boxed mode value that stays null if absent and is left out of fastjson output.
     */
    @JSONField(serialize = false)
    private Integer supplyMode;
    private String supplyId;
    /**
     * Excluded here even though SupplyOrder writes its own payModes; the item value is not copied
     * from or to the order.
     */
    @JSONField(serialize = false)
    private String payModes;
    @JSONField(serialize = false)
    private String supplierName;
    @JSONField(serialize = false)
    private String supplyCode;

    /**
     * Excluded from fastjson output and independent of supplyPrice and supplyMoney; nothing keeps
     * the three in step.
     */
    @JSONField(serialize = false)
    private Double totalPrice;
    /**
     * Only productId reaches fastjson output; the code, name and model below are read in but not
     * written.
     */
    private String productId;
    @JSONField(serialize = false)
    private String productCode;
    @JSONField(serialize = false)
    private String productName;
    @JSONField(serialize = false)
    private String productModel;

    /**
     * Package weight and supply weight are separate values; neither is subtracted from or checked
     * against the other here.
     */
    private Double packageWeight;
    private Double supplyWeight;
    private Double supplyPrice;
    /**
     * Not derived from weight or price: after setSupplyWeight(10.0) and setSupplyPrice(2.5), this
     * field still holds whatever it held before.
     */
    private Double supplyMoney;
    private String basketTypeId;
    private Double unitBasketPrice;
    private Double basketCount;
    private String basketTypeName;
    /**
     * Likewise not computed from unitBasketPrice and basketCount; all three are set independently.
     */
    private Double basketMoney;
    private Double productCount;
    private Double mlMoney;
    private Double realMoney;
    /**
     * The three time fields are all excluded from fastjson output, so they are only carried on
     * read.
     */
    @JSONField(serialize = false)
    private Date recordedTime;
    @JSONField(serialize = false)
    private Date createdTime;
    @JSONField(serialize = false)
    private Long createdTimestamp;

    /**
     * State is written out, while position below is not.
     */
    private Integer state;
    @JSONField(serialize = false)
    private Integer position;

    /**
     * Returns the raw field, null when unset, as does every getter in this class.
     */
    public Double getBasketCount() {
        return basketCount;
    }

    public Double getBasketMoney() {
        return basketMoney;
    }

    public String getBasketTypeId() {
        return basketTypeId;
    }

    public String getBasketTypeName() {
        return basketTypeName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getId() {
        return id;
    }

    public Double getMlMoney() {
        return mlMoney;
    }

    public Double getPackageWeight() {
        return packageWeight;
    }

    public String getPayModes() {
        return payModes;
    }

    public Integer getPosition() {
        return position;
    }

    public String getProductCode() {
        return productCode;
    }

    public Double getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public Date getRecordedTime() {
        return recordedTime;
    }

    public Integer getState() {
        return state;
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

    public Integer getSupplyMode() {
        return supplyMode;
    }

    /**
     * Returns null for an unset supplyMoney; callers summing lines must handle that before
     * unboxing.
     */
    public Double getSupplyMoney() {
        return supplyMoney;
    }

    public Double getSupplyPrice() {
        return supplyPrice;
    }

    public Double getSupplyWeight() {
        return supplyWeight;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUnitBasketPrice() {
        return unitBasketPrice;
    }

    public void setBasketCount(Double basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketMoney(Double basketMoney) {
        this.basketMoney = basketMoney;
    }

    public void setBasketTypeId(String basketTypeId) {
        this.basketTypeId = basketTypeId;
    }

    public void setBasketTypeName(String basketTypeName) {
        this.basketTypeName = basketTypeName;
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

    public void setMlMoney(Double mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setPackageWeight(Double packageWeight) {
        this.packageWeight = packageWeight;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductCount(Double productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public void setRecordedTime(Date recordedTime) {
        this.recordedTime = recordedTime;
    }

    public void setState(Integer state) {
        this.state = state;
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

    public void setSupplyMode(Integer supplyMode) {
        this.supplyMode = supplyMode;
    }

    /**
     * Stores the value as given, with no check against weight or price.
     */
    public void setSupplyMoney(Double supplyMoney) {
        this.supplyMoney = supplyMoney;
    }

    public void setSupplyPrice(Double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public void setSupplyWeight(Double supplyWeight) {
        this.supplyWeight = supplyWeight;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Like the other setters, accepts null and negative values without checks.
     */
    public void setUnitBasketPrice(Double unitBasketPrice) {
        this.unitBasketPrice = unitBasketPrice;
    }

}
