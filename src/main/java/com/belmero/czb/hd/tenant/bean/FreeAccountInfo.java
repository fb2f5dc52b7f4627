/*
 * Jackson fills this bean from JSON through its setters, and ignoreUnknown lets the JSON carry
 * fields the class lacks without failing. It and its DailySalesCount items are Serializable, so a
 * whole instance can travel as an Intent extra.
 */
package com.belmero.czb.hd.tenant.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A free account won by invitation: the invited shop, its free period and its daily sales counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeAccountInfo implements Serializable {

    private String tenantName;
    private String mobilePhone;
    private String address;
    /**
     * Free period bounds. Either one stays null when the JSON omits it.
     */
    private Date startTime;
    private Date endTime;
    /**
     * No default list is set, so this is null when the JSON lacks it; check before iterating.
     */
    private List<DailySalesCount> xsInfo;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List<DailySalesCount> getXsInfo() {
        return xsInfo;
    }

    public void setXsInfo(List<DailySalesCount> xsInfo) {
        this.xsInfo = xsInfo;
    }
}
