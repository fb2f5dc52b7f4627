/*
 * Holds the aggregate totals of a list reply, filled by Jackson from JSON. Every field is a boxed
 * type, so a total missing from the reply stays null, and every getter except getRecordCount
 * returns its field unchanged. Unknown JSON keys are skipped instead of failing the read, and null
 * properties are left out when the object is written as JSON. Each field has a public getter and
 * setter, whose names give the JSON property names.
 */
package com.belmero.czb.hd.core.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;

/**
 * 统计数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SummaryData implements Serializable {

    /**
     * Counts use Long or Integer, while amounts, weights and some counts such as saleCount use
     * Double, so a fractional value in the reply is kept as is.
     */
    private Long recordCount;//总记录数
    private Long saleRecordCount;//交易单数
    private Double totalCost;//总成本
    private Double totalSaleMoney;//实收合计
    private Double incomeMoney;//进账金额合计
    private Double expenseMoney;//支出合计
    private Double profit;//盈利
    private Double depositMoney;//存款合计
    private Double profitLoss;//损益合计
    private Double syCount;//损溢合计
    private Double syMoney;//损溢金额
    private Double tyCount;//特溢合计
    private Double tyMoney;//特溢金额
    private Double dgMoney;//单果合计
    private Double szMoney;//收支合计
    /**
     * These three share one note but are separate JSON properties: saleCount, saleWeight and
     * saleMoney.
     */
    private Double saleCount;//销售合计
    private Double saleWeight;//销售合计
    private Double saleMoney;//销售合计
    private Double supplyCount;//进货合计
    private Double supplyWeight;//进货合计
    private Double supplyMoney;//进货合计
    private Double extraCount;//额外合计
    private Double extraMoney;//额外合计
    private Double inventoryCount;//库存合计
    private Double inventoryWeight;//库存合计
    private Double inventoryMoney;//库存金额
    /**
     * Integer, unlike most of the other count fields, which are Double.
     */
    private Integer bdCount;
    private Double payMoney;//帮卖金额合计
    private Double unpackSaleCount;//零售
    private Double unpackSaleWeight;
    private Double basketCount;
    private Double basketMoney;
    private Double mlMoney;
    private Double totalProfit;
    private Double debtMoney;
    private Double payDiscountMoney;//优惠金额
    private Double totalMoney;//营业额
    private Double qkMoney;//查看总减欠款
    private Double totalRealMoney;//实收总额
    private Integer gzCount;//账单数
    private Integer totalCount;//单数

    /**
     * Peel totals. realMoney and basketTotalMoney belong to this group despite their names.
     */
    private Double peelTotalCount;//剥皮笔数
    private Double peelTotalWeight;//剥皮毛重
    private Double realMoney;//剥皮实收
    private Double basketTotalMoney;//剥皮金额

    /**
     * Jackson needs this no-argument constructor. SimpleListDataBaseActivity also uses it as the
     * fallback when a reply has no summary, which gives an object with every field null.
     */
    public SummaryData() {}

    /**
     * Like most getters here, this can return null, and unboxing null into a double throws
     * NullPointerException, so callers must check before arithmetic.
     */
    public Double getBasketCount() {
        return basketCount;
    }

    public Double getBasketMoney() {
        return basketMoney;
    }

    public Double getBasketTotalMoney() {
        return basketTotalMoney;
    }

    public Integer getBdCount() {
        return bdCount;
    }

    public Double getDebtMoney() {
        return debtMoney;
    }

    public Double getDepositMoney() {
        return depositMoney;
    }

    public Double getDgMoney() {
        return dgMoney;
    }

    public Double getExpenseMoney() {
        return expenseMoney;
    }

    public Double getExtraCount() {
        return extraCount;
    }

    public Double getExtraMoney() {
        return extraMoney;
    }

    public Integer getGzCount() {
        return gzCount;
    }

    public Double getIncomeMoney() {
        return incomeMoney;
    }

    public Double getInventoryCount() {
        return inventoryCount;
    }

    public Double getInventoryMoney() {
        return inventoryMoney;
    }

    public Double getInventoryWeight() {
        return inventoryWeight;
    }

    public Double getMlMoney() {
        return mlMoney;
    }

    public Double getPayDiscountMoney() {
        return payDiscountMoney;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public Double getPeelTotalCount() {
        return peelTotalCount;
    }

    public Double getPeelTotalWeight() {
        return peelTotalWeight;
    }

    public Double getProfit() {
        return profit;
    }

    public Double getProfitLoss() {
        return profitLoss;
    }

    public Double getQkMoney() {
        return qkMoney;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    /**
     * The only getter that does not return its field directly: it passes recordCount and 0L to
     * NullableValues.getLongOrDefault. Jackson serializes through this public getter, so the
     * NON_NULL rule applies to its result rather than to the raw field.
     */
    public Long getRecordCount() {
        return NullableValues.getLongOrDefault(recordCount, 0L);
    }

    public Double getSaleCount() {
        return saleCount;
    }

    public Double getSaleMoney() {
        return saleMoney;
    }

    /**
     * Returns the raw field, so this can be null even though getRecordCount is not.
     */
    public Long getSaleRecordCount() {
        return saleRecordCount;
    }

    public Double getSaleWeight() {
        return saleWeight;
    }

    public Double getSupplyCount() {
        return supplyCount;
    }

    public Double getSupplyMoney() {
        return supplyMoney;
    }

    public Double getSupplyWeight() {
        return supplyWeight;
    }

    public Double getSyCount() {
        return syCount;
    }

    public Double getSyMoney() {
        return syMoney;
    }

    public Double getSzMoney() {
        return szMoney;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Double getTotalProfit() {
        return totalProfit;
    }

    public Double getTotalRealMoney() {
        return totalRealMoney;
    }

    public Double getTotalSaleMoney() {
        return totalSaleMoney;
    }

    /**
     * Reads totalWeight, which is declared further down. Declaration order changes neither Java
     * access nor Jackson's matching of the property.
     */
    public Double getTotalWeight() {
        return totalWeight;
    }

    public Double getTyCount() {
        return tyCount;
    }

    public Double getTyMoney() {
        return tyMoney;
    }

    public Double getUnpackSaleCount() {
        return unpackSaleCount;
    }

    public Double getUnpackSaleWeight() {
        return unpackSaleWeight;
    }

    /**
     * totalWeight and supplyRecordCount are declared after the getters but are ordinary properties
     * with a getter and setter like the rest.
     */
    private Double totalWeight;//销售毛重

    private Long supplyRecordCount;

    public Long getSupplyRecordCount() {
        return supplyRecordCount;
    }

    /**
     * Jackson calls these setters with the value under the matching JSON key. An explicit JSON
     * null stores null, and an absent key leaves the field as it was.
     */
    public void setBasketCount(Double basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketMoney(Double basketMoney) {
        this.basketMoney = basketMoney;
    }

    public void setBasketTotalMoney(Double basketTotalMoney) {
        this.basketTotalMoney = basketTotalMoney;
    }

    public void setBdCount(Integer bdCount) {
        this.bdCount = bdCount;
    }

    public void setDebtMoney(Double debtMoney) {
        this.debtMoney = debtMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setDgMoney(Double dgMoney) {
        this.dgMoney = dgMoney;
    }

    public void setExpenseMoney(Double expenseMoney) {
        this.expenseMoney = expenseMoney;
    }

    public void setExtraCount(Double extraCount) {
        this.extraCount = extraCount;
    }

    public void setExtraMoney(Double extraMoney) {
        this.extraMoney = extraMoney;
    }

    public void setGzCount(Integer gzCount) {
        this.gzCount = gzCount;
    }

    public void setIncomeMoney(Double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public void setInventoryCount(Double inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setInventoryMoney(Double inventoryMoney) {
        this.inventoryMoney = inventoryMoney;
    }

    public void setInventoryWeight(Double inventoryWeight) {
        this.inventoryWeight = inventoryWeight;
    }

    public void setMlMoney(Double mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setPayDiscountMoney(Double payDiscountMoney) {
        this.payDiscountMoney = payDiscountMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPeelTotalCount(Double peelTotalCount) {
        this.peelTotalCount = peelTotalCount;
    }

    public void setPeelTotalWeight(Double peelTotalWeight) {
        this.peelTotalWeight = peelTotalWeight;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    public void setProfitLoss(Double profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setQkMoney(Double qkMoney) {
        this.qkMoney = qkMoney;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Storing null is allowed, and getRecordCount still passes its 0L default on read.
     */
    public void setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
    }

    public void setSaleCount(Double saleCount) {
        this.saleCount = saleCount;
    }

    public void setSaleMoney(Double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public void setSaleRecordCount(Long saleRecordCount) {
        this.saleRecordCount = saleRecordCount;
    }

    public void setSaleWeight(Double saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSupplyCount(Double supplyCount) {
        this.supplyCount = supplyCount;
    }

    public void setSupplyMoney(Double supplyMoney) {
        this.supplyMoney = supplyMoney;
    }

    public void setSupplyRecordCount(Long supplyRecordCount) {
        this.supplyRecordCount = supplyRecordCount;
    }

    public void setSupplyWeight(Double supplyWeight) {
        this.supplyWeight = supplyWeight;
    }

    public void setSyCount(Double syCount) {
        this.syCount = syCount;
    }

    public void setSyMoney(Double syMoney) {
        this.syMoney = syMoney;
    }

    public void setSzMoney(Double szMoney) {
        this.szMoney = szMoney;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalProfit(Double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalRealMoney(Double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public void setTotalSaleMoney(Double totalSaleMoney) {
        this.totalSaleMoney = totalSaleMoney;
    }

    /**
     * Sets the property declared below the getters, and it is read back through getTotalWeight.
     */
    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTyCount(Double tyCount) {
        this.tyCount = tyCount;
    }

    public void setTyMoney(Double tyMoney) {
        this.tyMoney = tyMoney;
    }

    public void setUnpackSaleCount(Double unpackSaleCount) {
        this.unpackSaleCount = unpackSaleCount;
    }

    public void setUnpackSaleWeight(Double unpackSaleWeight) {
        this.unpackSaleWeight = unpackSaleWeight;
    }
}
