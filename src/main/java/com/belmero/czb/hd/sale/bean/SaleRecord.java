package com.belmero.czb.hd.sale.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One row of the shop's profit list: a sales (mode 1) or purchase (mode 2) document type with its
 * code, its name, its type's name and its money.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleRecord implements Serializable {

    private String code;
    private int mode;
    private Double money;
    private String name;
    private String typeName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
