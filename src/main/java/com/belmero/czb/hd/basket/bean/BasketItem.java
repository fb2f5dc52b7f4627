/*
 * Holds one basket line: the product and basket type it refers to, the count, unit price and total
 * money, plus display names and row flags. fastjson's serialize = false keeps most fields out of
 * JSON, so only state, basketTypeId, supplyId, documentType, productId, basketCount,
 * unitBasketPrice and basketMoney are written. That flag does not affect java.io.Serializable,
 * which writes every field because none is transient. Count, price and money are not linked here,
 * since the setters store values as given. BasketItemWatcher is what brings basketMoney and
 * isDataComplete in line with the price and count text.
 */
package com.belmero.czb.hd.basket.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BasketItem implements Serializable {

    /**
     * 是否选中
     */
    @JSONField(serialize = false)
    private boolean isChoice;

    @JSONField(serialize = false)
    private String saleId;

    /**
     * A plain int, so it defaults to 0 and cannot mark an unset position; it is left out of JSON.
     */
    @JSONField(serialize = false)
    private int position;

    /**
     * 表单状态
     */
    private Integer state;

    /**
     * The item's own id, separate from basketId and basketTypeId; like basketId it is left out of
     * JSON, so serialized output names the type only through basketTypeId.
     */
    @JSONField(serialize = false)
    private String id;

    @JSONField(serialize = false)
    private String basketId;

    /**
     * 容器类型ID
     */
    private String basketTypeId;

    /**
     * Serialized, although it has no display counterpart here and does not appear in toString.
     */
    private String supplyId;

    /**
     * 单据类型
     */
    private String documentType;

    /**
     * 商品ID
     */
    private String productId;

    /**
     * 容器的数量
     */
    private Double basketCount;

    /**
     * 容器的单价
     */
    private Double unitBasketPrice;

    /**
     * 容器的总额
     */
    private Double basketMoney;

    /**
     * 商户名称
     */
    @JSONField(serialize = false)
    private String vipName;

    /**
     * 商品名称
     */
    @JSONField(serialize = false)
    private String productName;

    /**
     * 商品代码
     */
    @JSONField(serialize = false)
    private String productCode;

    /**
     * 商品规格
     */
    @JSONField(serialize = false)
    private String productModel;

    /**
     * 付款方式
     */
    @JSONField(serialize = false)
    private String payModes;

    /**
     * Code and name of the basket type are display copies kept out of JSON; only basketTypeId is
     * serialized to identify the type.
     */
    @JSONField(serialize = false)
    private String basketTypeCode;

    @JSONField(serialize = false)
    private String basketTypeName;

    /**
     * Set by BasketItemWatcher: true only when both count and price text hold a number.
     */
    @JSONField(serialize = false)
    private boolean isDataComplete;

    public Double getBasketCount() {
        return basketCount;
    }

    public String getBasketId() {
        return basketId;
    }

    public Double getBasketMoney() {
        return basketMoney;
    }

    public String getBasketTypeCode() {
        return basketTypeCode;
    }

    public String getBasketTypeId() {
        return basketTypeId;
    }

    public String getBasketTypeName() {
        return basketTypeName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getId() {
        return id;
    }

    public String getPayModes() {
        return payModes;
    }

    public int getPosition() {
        return position;
    }

    public String getProductCode() {
        return productCode;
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

    public String getSaleId() {
        return saleId;
    }

    public Integer getState() {
        return state;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public Double getUnitBasketPrice() {
        return unitBasketPrice;
    }

    public String getVipName() {
        return vipName;
    }

    /**
     * A boolean getter with the is prefix on a field already named isChoice, so bean tools see the
     * property as choice.
     */
    public boolean isChoice() {
        return isChoice;
    }

    public boolean isDataComplete() {
        return isDataComplete;
    }

    /**
     * Stores the count only; basketMoney and isDataComplete are not recomputed here, and the
     * watcher reads the count from the text field instead of this value.
     */
    public void setBasketCount(Double basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    /**
     * BasketItemWatcher sets this from count and unit price through DecimalUtils.multiplyRounded2,
     * and sets it to null when either is empty.
     */
    public void setBasketMoney(Double basketMoney) {
        this.basketMoney = basketMoney;
    }

    public void setBasketTypeCode(String basketTypeCode) {
        this.basketTypeCode = basketTypeCode;
    }

    public void setBasketTypeId(String basketTypeId) {
        this.basketTypeId = basketTypeId;
    }

    public void setBasketTypeName(String basketTypeName) {
        this.basketTypeName = basketTypeName;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setDataComplete(boolean dataComplete) {
        isDataComplete = dataComplete;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayModes(String payModes) {
        this.payModes = payModes;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    /**
     * A plain store; basketMoney is left as it was until the watcher runs again.
     */
    public void setUnitBasketPrice(Double unitBasketPrice) {
        this.unitBasketPrice = unitBasketPrice;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * Lists identifiers and amounts but leaves out state, supplyId, vipName, payModes, isChoice,
     * position and isDataComplete, so log output does not show those fields.
     */
    @Override
    public String toString() {
        return "BasketItem{" +
                "id='" + id + '\'' +
                ", basketId='" + basketId + '\'' +
                ", basketTypeId='" + basketTypeId + '\'' +
                ", saleId='" + saleId + '\'' +
                ", documentType='" + documentType + '\'' +
                ", productId='" + productId + '\'' +
                ", basketCount=" + basketCount +
                ", unitBasketPrice=" + unitBasketPrice +
                ", basketMoney=" + basketMoney +
                ", productName='" + productName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productModel='" + productModel + '\'' +
                ", basketTypeCode='" + basketTypeCode + '\'' +
                ", basketTypeName='" + basketTypeName + '\'' +
                '}';
    }
}
