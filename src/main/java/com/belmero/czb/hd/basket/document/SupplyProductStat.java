/*
 * Holds one row of per-product supply totals: name, image, type, supply mode, code, summed count,
 * weight and money, the rounded-off amount and a supplied flag. Instances are built from server
 * JSON, and the class is Serializable so it can go through Java serialization. Plain getters and
 * setters are its only behaviour.
 */
package com.belmero.czb.hd.basket.document;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * ignoreUnknown lets Jackson read a response that carries more properties than this class
 * declares, instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyProductStat implements Serializable {

    /**
     * Identifier read from the JSON, null if absent. The totals below are primitive doubles and
     * default to 0.0 when missing, so an absent total reads the same as a zero total.
     */
    private String id;
    /** 商品名称 */
    private String productName;
    /** 商品图片 */
    private String imageUrl;
    /** 商品类型名称 */
    private String productTypeName;
    /** 供货方式 */
    private Integer supplyMode;
    /** 商品编码 */
    private String productCode;
    /** 总数量 */
    private double totalCount;
    /** 总重量 */
    private double totalWeight;
    /** 总金额 */
    private double totalMoney;
    /** 实际金额 */
    private double totalRealMoney;
    /** 抹零金额 */
    private double mlMoney;
    /** 是否已供货 */
    private int didSupply;

    /**
     * The supplied flag is an int and reads 0 when the JSON omits it.
     */
    public int getDidSupply() {
        return didSupply;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getMlMoney() {
        return mlMoney;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    /**
     * Boxed, so null means the response carried no supply mode, unlike the primitive numeric
     * getters that fall back to zero.
     */
    public Integer getSupplyMode() {
        return supplyMode;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getTotalRealMoney() {
        return totalRealMoney;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setDidSupply(int didSupply) {
        this.didSupply = didSupply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMlMoney(double mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setSupplyMode(Integer supplyMode) {
        this.supplyMode = supplyMode;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalRealMoney(double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }
}
