/*
 * Holds one payment entry tied to a document by orderId, with amount, payment mode, sort key and
 * state. Jackson's ignoreUnknown = true lets JSON with extra properties deserialize without error,
 * dropping those properties. Every field is a reference type, so any property missing from the
 * input stays null, and callers that unbox money, px, multiPay or state must check for it.
 */
package com.belmero.czb.hd.common.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties (ignoreUnknown = true)
public class PaymentRecord implements Serializable{
    private String id; //id
    private String documentType;
    private Integer px; //排序
    private String payMode; //付款方式
    private Date createdTime; //创建时间
    private String orderId; // 单据id
    // Boxed Double: a missing amount is null, not 0, so sums over records need a null check.
    private Double money; //金额
    private Boolean multiPay; //多方付款
    private Integer state; //付款状态



    public Date getCreatedTime() {
        return createdTime;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getId() {
        return id;
    }

    public Double getMoney() {
        return money;
    }

    public Boolean getMultiPay() {
        return multiPay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayMode() {
        return payMode;
    }

    public Integer getPx() {
        return px;
    }

    public Integer getState() {
        return state;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setMultiPay(Boolean multiPay) {
        this.multiPay = multiPay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
