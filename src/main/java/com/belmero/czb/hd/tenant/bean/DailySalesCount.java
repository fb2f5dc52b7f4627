package com.belmero.czb.hd.tenant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The number of sales documents of one day (date as text), part of a FreeAccountInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailySalesCount implements Serializable {

    private String date;
    private Integer xsCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getXsCount() {
        return xsCount;
    }

    public void setXsCount(Integer xsCount) {
        this.xsCount = xsCount;
    }
}
