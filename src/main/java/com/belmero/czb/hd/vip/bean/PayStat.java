/*
 * Holds one payment mode's total money and order count as a serializable bean, which Jackson can
 * fill from JSON while skipping any unknown properties.
 */
package com.belmero.czb.hd.vip.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayStat implements Serializable {

    private double money;
    private int orderCount;
    private String payMode;

    public double getMoney() {
        return money;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * Sets only the mode, so money starts at 0.0 and orderCount at 0 until the setters fill them.
     */
    public PayStat(String payMode) {
        this.payMode = payMode;
    }

    public PayStat() {
    }
}
