/*
 * Stores a unit price for a basket type in the local ObjectBox store; the row is keyed locally by
 * innerId and matched to the type through the string id.
 */
package com.belmero.czb.hd.basket.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class BasketTypeDb implements Serializable {

    /**
     * The ObjectBox key; it is 0 until the first put, after which BasketTypeDbCursor writes the
     * assigned value back. It is kept out of fastjson output.
     */
    @Id
    @JSONField(serialize = false)
    private long innerId;

    private String id;
    private Double basketUnitPrice;

    public Double getBasketUnitPrice() {
        return basketUnitPrice;
    }

    public String getId() {
        return id;
    }

    public long getInnerId() {
        return innerId;
    }

    public void setBasketUnitPrice(Double basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }
}
