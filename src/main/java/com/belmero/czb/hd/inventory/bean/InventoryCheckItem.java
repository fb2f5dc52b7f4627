/*
 * A Product subclass that adds inventory quantities before and after, plus profit and identifying
 * fields. When written with fastjson, only inventoryBefore, inventoryAfter and productId go out,
 * along with whatever Product itself contributes. The other fields here are marked not to
 * serialize, so they can be read in but are not sent. Jackson skips unknown properties when
 * reading.
 */
package com.belmero.czb.hd.inventory.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.product.bean.Product;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InventoryCheckItem extends Product implements Serializable {
    @JSONField(serialize = false)
    private Double changedCount;
    @JSONField(serialize = false)
    private String id;
    private Double inventoryAfter;
    private Double inventoryBefore;
    @JSONField(serialize = false)
    private String inventoryId;

    @JSONField(serialize = false)
    private String productCode;
    private String productId;
    @JSONField(serialize = false)
    private String productName;

    /**
     * 盈亏金额
     */
    @JSONField(serialize = false)
    private Double profitLoss;
    @JSONField(serialize = false)
    private Integer px;
    @JSONField(serialize = false)
    private Integer supplyMode;

    /**
     * Hands 0d to NullableValues.getDoubleOrDefault as the default for a null changedCount.
     * getProfitLoss does the same, unlike the raw before and after getters.
     */
    public Double getChangedCount() {
        return NullableValues.getDoubleOrDefault(changedCount,0d);
    }

    /**
     * id, productCode, productName, px and supplyMode override Product's accessors with fields of
     * this class. Code holding a Product reference therefore reads and writes these fields, not
     * any that Product keeps.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Unlike the two defaulted getters, this returns the stored value as is, which may be null.
     */
    public Double getInventoryAfter() {
        return inventoryAfter;
    }

    public Double getInventoryBefore() {
        return inventoryBefore;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    @Override
    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    public Double getProfitLoss() {
        return NullableValues.getDoubleOrDefault(profitLoss,0d);
    }

    @Override
    public Integer getPx() {
        return px;
    }

    @Override
    public Integer getSupplyMode() {
        return supplyMode;
    }

    public void setChangedCount(Double changedCount) {
        this.changedCount = changedCount;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryAfter(Double inventoryAfter) {
        this.inventoryAfter = inventoryAfter;
    }

    public void setInventoryBefore(Double inventoryBefore) {
        this.inventoryBefore = inventoryBefore;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    @Override
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProfitLoss(Double profitLoss) {
        this.profitLoss = profitLoss;
    }

    @Override
    public void setPx(Integer px) {
        this.px = px;
    }

    @Override
    public void setSupplyMode(Integer supplyMode) {
        this.supplyMode = supplyMode;
    }

}
