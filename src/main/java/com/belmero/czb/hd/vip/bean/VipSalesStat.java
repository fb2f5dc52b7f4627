/*
 * Carries one customer's sales figures, monthly and total quantity plus total money, keyed by
 * customer code and name.
 */
package com.belmero.czb.hd.vip.bean;

import java.io.Serializable;

public class VipSalesStat implements Serializable {
    // 本月销售量
    private Double monthCount;
    // 总销售量
    private Double totalCount;
    // 总销售额
    private Double totalMoney;
    // 客户编码
    private String vipCode;
    // 客户名称
    private String vipName;

    /**
     * Counts are Double, so fractional quantities fit, and all getters return the field unchanged,
     * so an unset figure reads as null, not 0.
     */
    public Double getMonthCount() {
        return this.monthCount;
    }

    public Double getTotalCount() {
        return this.totalCount;
    }

    /**
     * totalMoney has no default either, unlike the balance getters in Vip and VipSummary.
     */
    public Double getTotalMoney() {
        return this.totalMoney;
    }

    public String getVipCode() {
        return this.vipCode;
    }

    public String getVipName() {
        return this.vipName;
    }

    public void setMonthCount(Double monthCount) {
        this.monthCount = monthCount;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
