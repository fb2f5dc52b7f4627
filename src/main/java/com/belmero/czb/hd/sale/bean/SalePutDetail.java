/*
 * Holds one line of a set-aside cart as an ObjectBox entity. It carries the product's ids and
 * names, the temporary sale figures, and the basket, peel and extra fee figures, plus ToOne links
 * to its SalePut and its Product. SalePutDetailCursor.put writes each plain field and both link
 * ids, storing any unsaved SalePut or Product first, then writes the assigned id back through
 * setId. The accessors only read and write fields, and no figure is derived from another here.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.product.bean.Product;

import java.io.Serializable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

/**
 * One line of a SalePut: the product with its price, count, weight, unpack, basket, tare and extra
 * fee figures. Stored by SalePutDetailCursor under the model EntityModel defines (entity 11).
 */
@Entity
public class SalePutDetail implements Serializable {

    /**
     * SalePutDetailCursor.put sets this after each put. Being transient, it is dropped by Java
     * serialization and comes back null.
     */
    transient BoxStore __boxStore;

    /**
     * Holds 0 until stored. After a put it holds the store's id, and any later put rewrites that
     * same record.
     */
    private long id;
    /**
     * productId is stored apart from productToOne, whose target id the cursor writes under its own
     * property. Setting one leaves the other unchanged.
     */
    private String productId;
    /**
     * The fifteen doubles are written on every put, 0.0 included. tempSalePrice goes in the single
     * double slot of the first collect call, and the rest go three per call, with two in the
     * closing call.
     */
    private double tempSalePrice;
    private double tempSaleCount;
    private double tempSaleWeight;
    private double tempTotalPrice;
    private double salePrice;
    /**
     * saleMode, supplyMode and unpackMode are stored as ints in the first call's int slots. This
     * class gives their values no meaning and accepts any int.
     */
    private int saleMode;
    private int supplyMode;
    /**
     * imageUrl and productName, like productId, are written only when non-null, so a null string
     * is stored as absent.
     */
    private String imageUrl;
    private String productName;
    private double tempUnpackCount;
    private int unpackMode;
    /**
     * Each of the four booleans is stored in a long slot, 1 for true and 0 for false.
     */
    private boolean isUnpackSale;
    private boolean basketFlag;
    private double basketCount;
    private double unitBasketPrice;
    private double basketMoney;
    private boolean peelFlag;
    private double peelCount;
    private double unitPeelWeight;
    private double peelWeight;
    private boolean extraFlag;
    private double extraCount;
    private double extraPrice;
    private double extraMoney;

    /**
     * Links the line to its owning SalePut. If that SalePut is new when this line is put, the
     * cursor stores it first so that its id can be recorded.
     */
    public ToOne<SalePut> salePutToOne = new ToOne<>(this, SalePutDetailEntityInfo.salePutToOne);

    /**
     * Only the Product's id is kept in this record. An attached Product not yet stored is put
     * first through the Product cursor.
     */
    public ToOne<Product> productToOne = new ToOne<>(this, SalePutDetailEntityInfo.productToOne);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getTempSalePrice() {
        return tempSalePrice;
    }

    public void setTempSalePrice(double tempSalePrice) {
        this.tempSalePrice = tempSalePrice;
    }

    public double getTempSaleCount() {
        return tempSaleCount;
    }

    public void setTempSaleCount(double tempSaleCount) {
        this.tempSaleCount = tempSaleCount;
    }

    public double getTempSaleWeight() {
        return tempSaleWeight;
    }

    public void setTempSaleWeight(double tempSaleWeight) {
        this.tempSaleWeight = tempSaleWeight;
    }

    public double getTempTotalPrice() {
        return tempTotalPrice;
    }

    public void setTempTotalPrice(double tempTotalPrice) {
        this.tempTotalPrice = tempTotalPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    public int getSupplyMode() {
        return supplyMode;
    }

    public void setSupplyMode(int supplyMode) {
        this.supplyMode = supplyMode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getTempUnpackCount() {
        return tempUnpackCount;
    }

    public void setTempUnpackCount(double tempUnpackCount) {
        this.tempUnpackCount = tempUnpackCount;
    }

    public int getUnpackMode() {
        return unpackMode;
    }

    public void setUnpackMode(int unpackMode) {
        this.unpackMode = unpackMode;
    }

    /**
     * The getter and setter drop the "is" prefix of the field name: isUnpackSale() reads the field
     * and setUnpackSale(true) writes it.
     */
    public boolean isUnpackSale() {
        return isUnpackSale;
    }

    public void setUnpackSale(boolean isUnpackSale) {
        this.isUnpackSale = isUnpackSale;
    }

    public boolean isBasketFlag() {
        return basketFlag;
    }

    public void setBasketFlag(boolean basketFlag) {
        this.basketFlag = basketFlag;
    }

    public double getBasketCount() {
        return basketCount;
    }

    public void setBasketCount(double basketCount) {
        this.basketCount = basketCount;
    }

    public double getUnitBasketPrice() {
        return unitBasketPrice;
    }

    public void setUnitBasketPrice(double unitBasketPrice) {
        this.unitBasketPrice = unitBasketPrice;
    }

    public double getBasketMoney() {
        return basketMoney;
    }

    public void setBasketMoney(double basketMoney) {
        this.basketMoney = basketMoney;
    }

    public boolean isPeelFlag() {
        return peelFlag;
    }

    public void setPeelFlag(boolean peelFlag) {
        this.peelFlag = peelFlag;
    }

    public double getPeelCount() {
        return peelCount;
    }

    public void setPeelCount(double peelCount) {
        this.peelCount = peelCount;
    }

    public double getUnitPeelWeight() {
        return unitPeelWeight;
    }

    public void setUnitPeelWeight(double unitPeelWeight) {
        this.unitPeelWeight = unitPeelWeight;
    }

    /**
     * peelWeight is kept as set; changing peelCount or unitPeelWeight does not update it.
     */
    public double getPeelWeight() {
        return peelWeight;
    }

    public void setPeelWeight(double peelWeight) {
        this.peelWeight = peelWeight;
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    public void setExtraFlag(boolean extraFlag) {
        this.extraFlag = extraFlag;
    }

    public double getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(double extraCount) {
        this.extraCount = extraCount;
    }

    public double getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(double extraPrice) {
        this.extraPrice = extraPrice;
    }

    /**
     * extraMoney is stored exactly as given. setExtraCount and setExtraPrice do not recompute it.
     */
    public double getExtraMoney() {
        return extraMoney;
    }

    public void setExtraMoney(double extraMoney) {
        this.extraMoney = extraMoney;
    }
}
