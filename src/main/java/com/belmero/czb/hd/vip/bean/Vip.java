/*
 * Describes one customer record as an ObjectBox entity that also carries the fields of MqttOption,
 * with contact details, credit settings, balances and activity times. Its getters are what
 * VipCursor.put reads when writing a row, and after each put that cursor stores the row key back
 * through setInnerId. Fields marked with fastjson's serialize = false are left out of fastjson
 * output, while Jackson skips unknown properties on input. Four getters pass their fields through
 * NullableValues with a fixed default, while the rest return the field unchanged.
 */
package com.belmero.czb.hd.vip.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;
import com.belmero.czb.hd.util.NullableValues;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class Vip extends MqttOption implements Serializable {

    // 内部id
    @JSONField(serialize = false)
    private long innerId;

    /**
     * Text identifier kept apart from innerId; VipCursor writes it as a string property only when
     * it is not null.
     */
    private String id;

    /**
     * Stored by VipCursor in an int slot; a null px leaves its property id at 0, so nothing is
     * written for it.
     */
    private Integer px; //排序
    private String vipCode; //客户代码
    private String vipName; //客户名
    private String pinYin; //客户名拼音
    private String mobilePhone; //手机号
    private String tag; //标签
    private String wechat; //微信号
    private String qq; //QQ号
    private String address; //地址
    private String email; //邮箱
    private String telephone; //电话
    /**
     * VipCursor stores this as 1 for true and 0 for false, and writes nothing when it is null.
     */
    private Boolean allowCredit; //是否允许赊销
    private Double maxCredit; //最大赊销额
    /**
     * Read through getAccountBalance, which passes it through NullableValues with default 0.0
     * before VipCursor writes it.
     */
    private Double accountBalance; //账户余额
    @JSONField(serialize = false)
    private Double backMoney; //返点金额
    private String description; //备注
    /**
     * Dates are written by VipCursor as millisecond values from Date.getTime(); a null date is not
     * written.
     */
    @JSONField(serialize = false)
    private Date firstCreditTime; // 第一次赊销时间
    @JSONField(serialize = false)
    private Date lastBoughtTime; // 最后一次购买时间
    @JSONField(serialize = false)
    private Date lastBalanceClearTime; // 客户最后一次余额清零时间

    // 最后余额时间
    @JSONField(serialize = false)
    private Date lastBalanceTime;

    /**
     * Unlike the neighbouring time fields, this one has no serialize = false marker, so fastjson
     * includes it in output.
     */
    private Date lastOptTime; // 最后一次操作时间

    /**
     * Written by VipCursor.put as a millisecond long in the second batch, next to lastBalanceTime
     * and lastOptTime.
     */
    @JSONField(serialize = false)
    private Date lastYkTime;
    /**
     * Written in the final batch of VipCursor.put together with backMoney and the row key.
     */
    @JSONField(serialize = false)
    private Date lastTkTime; // 最后一次退款时间

    /**
     * Stored like allowCredit: 1 for true, 0 for false, nothing when null.
     */
    private Boolean enableFlag; // 状态: false-冻结;true-启用;
    // 是否做过余额清零
    @JSONField(serialize = false)
    private Boolean didBalanceClear;
    /**
     * VipCursor.put passes no property for delFlag, didBalanceClear or the three counters below,
     * so a put does not write them.
     */
    @JSONField(serialize = false)
    private Boolean delFlag;

    // 非持久化属性
    // 微信数量
    @JSONField(serialize = false)
    private Integer wechatCount;
    // 每年购买次数
    @JSONField(serialize = false)
    private Integer yearBoughtTimes;
    // 每月购买次数
    @JSONField(serialize = false)
    private Integer monthBoughtTimes;

    /**
     * Passes the field through NullableValues with 0.0 as default; VipCursor.put reads the balance
     * here, not from the raw field.
     */
    public Double getAccountBalance() {
        return NullableValues.getDoubleOrDefault(accountBalance, 0.0);
    }

    public String getAddress() {
        return this.address;
    }

    public Boolean getAllowCredit() {
        return this.allowCredit;
    }

    /**
     * Same 0.0 default as getAccountBalance; VipCursor.put also reads backMoney through this
     * getter.
     */
    public Double getBackMoney() {
        return NullableValues.getDoubleOrDefault(backMoney, 0.0);
    }

    public Boolean getDelFlag() {
        return this.delFlag;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Uses true as the NullableValues default, the same as VipSummary.getDidBalanceClear.
     */
    public Boolean getDidBalanceClear() {
        return NullableValues.getBooleanOrDefault(didBalanceClear, true);
    }

    public String getEmail() {
        return this.email;
    }

    public Boolean getEnableFlag() {
        return this.enableFlag;
    }

    public Date getFirstCreditTime() {
        return this.firstCreditTime;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Row key in the local store; it stays at its initial 0 until VipCursor.put assigns a key and
     * writes it back here.
     */
    public long getInnerId() {
        return this.innerId;
    }

    public Date getLastBalanceClearTime() {
        return this.lastBalanceClearTime;
    }

    public Date getLastBalanceTime() {
        return this.lastBalanceTime;
    }

    public Date getLastBoughtTime() {
        return this.lastBoughtTime;
    }

    public Date getLastOptTime() {
        return this.lastOptTime;
    }

    public Date getLastTkTime() {
        return this.lastTkTime;
    }

    public Date getLastYkTime() {
        return this.lastYkTime;
    }

    public Double getMaxCredit() {
        return this.maxCredit;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public Integer getMonthBoughtTimes() {
        return this.monthBoughtTimes;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public Integer getPx() {
        return this.px;
    }

    public String getQq() {
        return this.qq;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public String getVipCode() {
        return this.vipCode;
    }

    public String getVipName() {
        return this.vipName;
    }

    public String getWechat() {
        return this.wechat;
    }

    /**
     * Uses 0 as the NullableValues default; the other two counters, yearBoughtTimes and
     * monthBoughtTimes, are returned unchanged and may be null.
     */
    public Integer getWechatCount() {
        return NullableValues.getIntOrDefault(wechatCount, 0);
    }

    public Integer getYearBoughtTimes() {
        return this.yearBoughtTimes;
    }

    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllowCredit(Boolean allowCredit) {
        this.allowCredit = allowCredit;
    }

    public void setBackMoney(Double backMoney) {
        this.backMoney = backMoney;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDidBalanceClear(Boolean didBalanceClear) {
        this.didBalanceClear = didBalanceClear;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setFirstCreditTime(Date firstCreditTime) {
        this.firstCreditTime = firstCreditTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Called by VipCursor.put with the key the store returned, so a later put of the same object
     * targets that row.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setLastBalanceClearTime(Date lastBalanceClearTime) {
        this.lastBalanceClearTime = lastBalanceClearTime;
    }

    public void setLastBalanceTime(Date lastBalanceTime) {
        this.lastBalanceTime = lastBalanceTime;
    }

    public void setLastBoughtTime(Date lastBoughtTime) {
        this.lastBoughtTime = lastBoughtTime;
    }

    public void setLastOptTime(Date lastOptTime) {
        this.lastOptTime = lastOptTime;
    }

    public void setLastTkTime(Date lastTkTime) {
        this.lastTkTime = lastTkTime;
    }

    public void setLastYkTime(Date lastYkTime) {
        this.lastYkTime = lastYkTime;
    }

    public void setMaxCredit(Double maxCredit) {
        this.maxCredit = maxCredit;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMonthBoughtTimes(Integer monthBoughtTimes) {
        this.monthBoughtTimes = monthBoughtTimes;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatCount(Integer wechatCount) {
        this.wechatCount = wechatCount;
    }

    public void setYearBoughtTimes(Integer yearBoughtTimes) {
        this.yearBoughtTimes = yearBoughtTimes;
    }

    @Override
    public String toString() {
        // Prints raw fields, so a null balance shows as null here even though getAccountBalance
        // applies its default; lastYkTime and lastTkTime are not printed.
        return "Vip{" +
                "innerId=" + innerId +
                ", id='" + id + '\'' +
                ", px=" + px +
                ", vipCode='" + vipCode + '\'' +
                ", vipName='" + vipName + '\'' +
                ", pinYin='" + pinYin + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", tag='" + tag + '\'' +
                ", wechat='" + wechat + '\'' +
                ", qq='" + qq + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", telephone='" + telephone + '\'' +
                ", allowCredit=" + allowCredit +
                ", maxCredit=" + maxCredit +
                ", accountBalance=" + accountBalance +
                ", backMoney=" + backMoney +
                ", description='" + description + '\'' +
                ", firstCreditTime=" + firstCreditTime +
                ", lastBoughtTime=" + lastBoughtTime +
                ", lastBalanceClearTime=" + lastBalanceClearTime +
                ", lastBalanceTime=" + lastBalanceTime +
                ", lastOptTime=" + lastOptTime +
                ", enableFlag=" + enableFlag +
                ", didBalanceClear=" + didBalanceClear +
                ", delFlag=" + delFlag +
                ", wechatCount=" + wechatCount +
                ", yearBoughtTimes=" + yearBoughtTimes +
                ", monthBoughtTimes=" + monthBoughtTimes +
                '}';
    }
}
