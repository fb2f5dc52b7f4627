/*
 * Carries one product's sales summary as bound from JSON: identifying and display text plus totals
 * of count, weight, inventory, profit and money. Every member is a plain getter or setter with no
 * derived value or validation, so whether the totals agree with each other depends entirely on
 * whatever fills them.
 */
package com.belmero.czb.hd.sale.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Jackson skips JSON properties that have no matching setter or field instead of throwing, so
 * extra fields in a response leave deserialization working.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleProductSummary implements Serializable {

    /**
     * The String fields stay null when the JSON omits them, so display code must cope with null.
     */
    private String id;                              // 商品ID
    private String productCode;                     // 商品编码
    private String productName;                     // 商品名称
    private String productPackageName;              // 商品规格
    private String imageUrl;                        // 图片
    /**
     * Being a primitive int, this reads as 0 when absent, which cannot be told apart from an
     * explicit 0.
     */
    private int supplyMode;                         // 供应模式
    private String productTypeName;                 // 品类
    private String produceAddress;                  // 产地
    /**
     * Counts are doubles so fractional quantities survive binding; every primitive double here
     * defaults to 0.0 when the JSON lacks it, e.g. a missing totalWeight reads back as 0.0 rather
     * than null.
     */
    private double totalCount;                      // 商品的件数

    private double unpackTotalCount;                // 包装的数量
    private double inventoryCount;                  // 库存总件数
    private double totalWeight;                     // 总重量
    private double unpackTotalWeight;               // 包装商品的规格数量总和
    private double inventoryWeight;                 // 商品的总库存重量
    /**
     * totalProfit and mlMoney are separate fields filled independently; nothing in this class
     * keeps them equal.
     */
    private double totalProfit;                     // 毛利
    private double totalRealMoney;                  // 实收金额
    private double totalSaleMoney;                  // 商品的销售总额
    private double totalWeightMoney;                // 商品的重量销售金额
    private double mlMoney;                         // 商品的毛利
    /**
     * Like the other money fields this is a double, so sums built from these values carry binary
     * floating-point rounding.
     */
    private double totalPrimeMoney;                  // 商品的进货总金额

    /**
     * Getters return the stored values as they are; none computes anything from other fields.
     */
    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getInventoryCount() {
        return inventoryCount;
    }

    public double getInventoryWeight() {
        return inventoryWeight;
    }

    public double getMlMoney() {
        return mlMoney;
    }

    public String getProduceAddress() {
        return produceAddress;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPackageName() {
        return productPackageName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public int getSupplyMode() {
        return supplyMode;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public double getTotalRealMoney() {
        return totalRealMoney;
    }

    public double getTotalSaleMoney() {
        return totalSaleMoney;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public double getTotalWeightMoney() {
        return totalWeightMoney;
    }

    public double getUnpackTotalCount() {
        return unpackTotalCount;
    }

    public double getUnpackTotalWeight() {
        return unpackTotalWeight;
    }

    /**
     * With private fields and public setters, Jackson binds each JSON property through the
     * matching setter, so renaming a setter changes which JSON key fills the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInventoryCount(double inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setInventoryWeight(double inventoryWeight) {
        this.inventoryWeight = inventoryWeight;
    }

    public void setMlMoney(double mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setProduceAddress(String produceAddress) {
        this.produceAddress = produceAddress;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPackageName(String productPackageName) {
        this.productPackageName = productPackageName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setSupplyMode(int supplyMode) {
        this.supplyMode = supplyMode;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalRealMoney(double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public void setTotalSaleMoney(double totalSaleMoney) {
        this.totalSaleMoney = totalSaleMoney;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTotalWeightMoney(double totalWeightMoney) {
        this.totalWeightMoney = totalWeightMoney;
    }

    public void setUnpackTotalCount(double unpackTotalCount) {
        this.unpackTotalCount = unpackTotalCount;
    }

    public void setUnpackTotalWeight(double unpackTotalWeight) {
        this.unpackTotalWeight = unpackTotalWeight;
    }
}
