package com.belmero.czb.hd.order.bean;

import java.io.Serializable;

/**
 * One notice order's new state, sent in bulk with NoticeOrderPresenter.uploadOrders.
 */
public class OrderStateUpdate implements Serializable {

    private String id;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
