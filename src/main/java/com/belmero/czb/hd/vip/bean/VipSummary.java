/*
 * Holds a customer's balance summary for one reconciliation period, with total and daily balance,
 * period start and end, and flags for balance clearing, sharing and daily-balance inclusion. Five
 * getters route their fields through NullableValues with a fixed default; dates and text come back
 * unchanged.
 */
package com.belmero.czb.hd.vip.bean;

import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;
import java.util.Date;

public class VipSummary implements Serializable {
    // 总余额
    private Double accountBalance;
    // 当天余额
    private Double dayBalance;
    // 对账 结束时间
    private Date dzEndTime;
    // 对账开始时间
    private Date dzStartTime;
    // 客户id
    private String id;
    // 是否包含每日余额
    private Boolean includeDayBalance;
    // 今日是否分享
    private Boolean isShareToday;
    // 上次余额清零时间
    private Date lastBalanceClearTime;
    // 用户手机号
    private String mobilePhone;
    // 用户编码
    private String vipCode;
    // 用户姓名
    private String vipName;
    // 是否做过余额清零
    private Boolean didBalanceClear;

    /**
     * Both balance getters use 0.0 as the NullableValues default, matching Vip.getAccountBalance.
     */
    public Double getAccountBalance() {
        return NullableValues.getDoubleOrDefault(this.accountBalance, 0.0);
    }

    public Double getDayBalance() {
        return NullableValues.getDoubleOrDefault(this.dayBalance, 0.0);
    }

    /**
     * Uses true as the default, as Vip.getDidBalanceClear does.
     */
    public Boolean getDidBalanceClear() {
        return NullableValues.getBooleanOrDefault(this.didBalanceClear, true);
    }

    public Date getDzEndTime() {
        return this.dzEndTime;
    }

    public Date getDzStartTime() {
        return this.dzStartTime;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Here the default is false, unlike the two other Boolean getters in this class, which default
     * to true.
     */
    public Boolean getIncludeDayBalance() {
        return NullableValues.getBooleanOrDefault(this.includeDayBalance, false);
    }

    public Date getLastBalanceClearTime() {
        return this.lastBalanceClearTime;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    /**
     * The field is isShareToday but the accessor pair is getShareToday and setShareToday, so
     * JavaBeans-based mappers see a property named shareToday; its default is true.
     */
    public Boolean getShareToday() {
        return NullableValues.getBooleanOrDefault(this.isShareToday, true);
    }

    public String getVipCode() {
        return this.vipCode;
    }

    public String getVipName() {
        return this.vipName;
    }

    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setDayBalance(Double dayBalance) {
        this.dayBalance = dayBalance;
    }

    public void setDidBalanceClear(Boolean didBalanceClear) {
        this.didBalanceClear = didBalanceClear;
    }

    public void setDzEndTime(Date dzEndTime) {
        this.dzEndTime = dzEndTime;
    }

    public void setDzStartTime(Date dzStartTime) {
        this.dzStartTime = dzStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncludeDayBalance(Boolean includeDayBalance) {
        this.includeDayBalance = includeDayBalance;
    }

    public void setLastBalanceClearTime(Date lastBalanceClearTime) {
        this.lastBalanceClearTime = lastBalanceClearTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Writes isShareToday directly; the setter name and field name differ, so renaming either must
     * keep the pair in step for bean-based mapping.
     */
    public void setShareToday(Boolean shareToday) {
        isShareToday = shareToday;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
