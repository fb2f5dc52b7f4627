/*
 * One product line of a notice order, stored as an ObjectBox entity and read from or written to
 * JSON. The string and number fields hold the line's product, quantities and amounts.
 * noticeOrderToOne links the line back to its NoticeOrder in the store, while orderId carries the
 * order reference as plain text. NoticeOrderDetailCursor.put reads every getter except position to
 * write a row.
 */
package com.belmero.czb.hd.order.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeOrderDetail implements Serializable {

    /**
     * Filled by the cursor after each put so the ToOne can load its order; transient, so Java
     * serialization skips it.
     */
    transient BoxStore __boxStore;

    /**
     * Store key returned by put and written back through setInnerId; 0 means not yet stored.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private long innerId;

    private String id;

    private String orderId;

    private String productId;

    /**
     * Nullable; put stores it in a long slot only when non-null.
     */
    private Integer px;

    private Double productCount;

    private Double productWeight;

    private Double productPrice;

    /**
     * Stored in a double slot and, like the other Double fields, omitted when null.
     */
    private Double productMoney;

    private String productName;

    /**
     * Written by put into a long slot when non-null.
     */
    private Integer productSaleMode;

    private String productCode;

    /**
     * Excluded from fastjson output. Its target id is what put stores in the noticeOrderToOneId
     * column, and a target that still needs storing is saved before the detail.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public ToOne<NoticeOrder> noticeOrderToOne = new ToOne<>(this, NoticeOrderDetailEntityInfo.noticeOrderToOne);

    //信息维护
    //当前下标
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private int position;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getPx() {
        return px;
    }

    public Double getProductCount() {
        return productCount;
    }

    public Double getProductWeight() {
        return productWeight;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public Double getProductMoney() {
        return productMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setProductCount(Double productCount) {
        this.productCount = productCount;
    }

    public void setProductWeight(Double productWeight) {
        this.productWeight = productWeight;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductMoney(Double productMoney) {
        this.productMoney = productMoney;
    }

    public long getInnerId() {
        return innerId;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductSaleMode() {
        return productSaleMode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSaleMode(Integer productSaleMode) {
        this.productSaleMode = productSaleMode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
