/*
 * Holds a tenant's account profile: identity, contact numbers, four address levels plus a full
 * address, payment-code and avatar links, industry, and registration and expiry dates. It is an
 * ObjectBox entity keyed by innerId. Jackson reads it from JSON with unknown fields ignored, and
 * fastjson writes it without innerId or inviteState. Every accessor reads or sets its field
 * directly with no checks, so nulls pass straight through to TenantInfoCursor, which skips them.
 */
package com.belmero.czb.hd.common.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.Date;

/**
 * 租户信息
 */
@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class TenantInfo extends MqttOption implements Serializable {

    /**
     * Local store key, separate from tenantId. ObjectBox treats 0 as not yet stored, and
     * TenantInfoCursor.put replaces it with the id the store assigns.
     */
    @Id
    @JSONField(serialize = false)
    private long innerId;

    /**
     * Tenant identifier carried in the profile; the cursor stores it in its own column, distinct
     * from the innerId key.
     */
    private String tenantId;          // 租户ID
    private String username;
    private String mobilePhone;       // 手机
    private String tenantName;
    private String telPhone;          // 联系电话
    private String qq;                // QQ
    private String email;             // 电子邮箱
    private String firstAddress;      // 第一级地址
    private String secondAddress;     // 第二级地址
    private String thirdAddress;      // 第三级地址
    private String fourthAddress;     // 第四级地址
    private String address;           // 地址
    private String password;

    private String personalAlipayCodeLinkUrl;    // 个人支付宝支付码
    private String personalWechatCodeLinkUrl;    // 微信付款码
    private String personalYlkCodeLinkUrl;       // 银联付款码
    private String avatarLinkUrl;      // 头像
    private String industry;           // 行业编码
    private String industryName;       // 行业名称
    private String wxacodeUrl;         // 小程序码
    private String openId;
    private String description;        // 个人简介
    /**
     * Both dates are stored by the cursor as epoch milliseconds taken from getTime().
     */
    private Date createdTime;         // 注册时间
    private Date expireDate;          // 到期时间
    /**
     * Boxed so a missing value stays null, in which case the cursor writes no value for it instead
     * of 0.
     */
    private Integer wmLinkCode;
    /**
     * Excluded from fastjson output, and it is also not among the fields TenantInfoCursor.put
     * writes to the local store.
     */
    @JSONField(serialize = false)
    private Integer inviteState;


    public String getAddress() {
        return address;
    }
    public String getAvatarLinkUrl() {
        return avatarLinkUrl;
    }
    /**
     * Returns the stored Date object itself, so changing it changes this entity's createdTime.
     */
    public Date getCreatedTime() {
        return createdTime;
    }
    public String getDescription() {
        return description;
    }
    public String getEmail() {
        return email;
    }
    /**
     * Same shared Date instance as the field; a null expiry is stored as absent.
     */
    public Date getExpireDate() {
        return expireDate;
    }
    public String getFirstAddress() {
        return firstAddress;
    }
    public String getFourthAddress() {
        return fourthAddress;
    }
    public String getIndustry() {
        return industry;
    }
    public String getIndustryName() {
        return industryName;
    }
    /**
     * Read by TenantInfoCursor.put as the id to write under.
     */
    public long getInnerId() {
        return innerId;
    }
    public Integer getInviteState() {
        return inviteState;
    }
    public String getMobilePhone() {
        return mobilePhone;
    }
    public String getOpenId() {
        return openId;
    }
    public String getPassword() {
        return password;
    }
    public String getPersonalAlipayCodeLinkUrl() {
        return personalAlipayCodeLinkUrl;
    }
    public String getPersonalWechatCodeLinkUrl() {
        return personalWechatCodeLinkUrl;
    }
    public String getPersonalYlkCodeLinkUrl() {
        return personalYlkCodeLinkUrl;
    }
    public String getQq() {
        return qq;
    }
    public String getSecondAddress() {
        return secondAddress;
    }
    public String getTelPhone() {
        return telPhone;
    }
    public String getTenantId() {
        return tenantId;
    }
    public String getTenantName() {
        return tenantName;
    }
    public String getThirdAddress() {
        return thirdAddress;
    }
    public String getUsername() {
        return username;
    }
    /**
     * May return null, so callers unboxing it to int must check first.
     */
    public Integer getWmLinkCode() {
        return wmLinkCode;
    }
    public String getWxacodeUrl() {
        return wxacodeUrl;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setAvatarLinkUrl(String avatarLinkUrl) {
        this.avatarLinkUrl = avatarLinkUrl;
    }
    /**
     * Keeps the given Date reference rather than a copy.
     */
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    /**
     * Setting null clears the expiry, and the next put then stores no value for it.
     */
    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }
    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }
    public void setFourthAddress(String fourthAddress) {
        this.fourthAddress = fourthAddress;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
    /**
     * Called by TenantInfoCursor.put with the assigned id. Setting it by hand to an existing id
     * makes the next put replace that record.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }
    public void setInviteState(Integer inviteState) {
        this.inviteState = inviteState;
    }
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setPersonalAlipayCodeLinkUrl(String personalAlipayCodeLinkUrl) {
        this.personalAlipayCodeLinkUrl = personalAlipayCodeLinkUrl;
    }
    public void setPersonalWechatCodeLinkUrl(String personalWechatCodeLinkUrl) {
        this.personalWechatCodeLinkUrl = personalWechatCodeLinkUrl;
    }
    public void setPersonalYlkCodeLinkUrl(String personalYlkCodeLinkUrl) {
        this.personalYlkCodeLinkUrl = personalYlkCodeLinkUrl;
    }
    public void setQq(String qq) {
        this.qq = qq;
    }
    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
    }
    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
    public void setThirdAddress(String thirdAddress) {
        this.thirdAddress = thirdAddress;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public void setWmLinkCode(Integer wmLinkCode) {
        // Accepts null, which the cursor treats as no value.
        this.wmLinkCode = wmLinkCode;
    }
    public void setWxacodeUrl(String wxacodeUrl) {
        this.wxacodeUrl = wxacodeUrl;
    }
}
