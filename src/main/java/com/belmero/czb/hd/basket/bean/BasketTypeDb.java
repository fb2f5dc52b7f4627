package com.belmero.czb.hd.basket.bean;

import b.a.a.a.b_2;
import b.b.a.a.s;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

/**
 * Unit price per basket type id in the local store; innerId is the store key and id is the string
 * key.
 */
@Entity
@s(ignoreUnknown = true)
public class BasketTypeDb implements Serializable {

    @b_2(serialize = false)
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
