/*
 * Carries one WeChat user record as Jackson reads it from JSON, together with the linked dg, vip
 * and employee entries. Jackson fills it through the implicit no-argument constructor and one
 * getter and setter pair per field. Unknown JSON keys are skipped rather than failing the read, so
 * the input may carry extra fields. Because the class is Serializable, an instance can also pass
 * through Java serialisation.
 */
package com.belmero.czb.hd.order.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * With ignoreUnknown, a key that matches no setter is dropped silently, so a misspelled or renamed
 * key leaves its field null instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeChatUser implements Serializable {

    /**
     * Every field is an object type, so any key absent from the JSON stays null. Jackson matches
     * keys by the bean names of the accessors, for example setDgWechatId to dgWechatId.
     */
    private String id;
    private String wechatId;
    private String nickName;
    private String aliasName;
    private Date createdTime;
    private Date updatedTime;
    private String address;
    private String wechatMobilePhone;
    private String mobilePhone;
    private String openId;
    /**
     * The dg group holds the id, code, name and WeChat id of the linked dg record. Each is set
     * independently, so any subset may be null.
     */
    private String dgId;
    private String dgCode;
    private String dgName;
    private String dgWechatId;
    /**
     * The vip group mirrors the dg group for the linked vip record.
     */
    private String vipId;
    private String vipCode;
    private String vipName;
    private String vipWechatId;
    /**
     * These are Boolean wrappers, not primitives, so null means the key was missing. Unboxing a
     * null value from one of these getters into a boolean throws NullPointerException.
     */
    private Boolean showPrice;
    private Boolean enableFlag;
    private Boolean delFlag;
    /**
     * This is an Integer for the same reason, and nothing here checks which codes are valid.
     */
    private Integer state;
	/**
	 * Unlike the dg and vip groups, the employee group is left out of toString.
	 */
	private String employeeName;
	private String employeeId;
	private String employeeCode;
    private String employeeWechatId;

	public String getAddress() {
        return address;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * The get prefix is what lets Jackson see this Boolean wrapper as the property delFlag. By
     * default Jackson treats is-prefixed methods as getters only for primitive boolean.
     */
    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDgCode() {
        return dgCode;
    }

    public String getDgId() {
        return dgId;
    }

    public String getDgName() {
        return dgName;
    }

    public String getDgWechatId() {
        return dgWechatId;
    }

	public String getEmployeeCode() {
		return employeeCode;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

    public String getEmployeeWechatId() {
        return employeeWechatId;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public Boolean getShowPrice() {
        return showPrice;
    }

    public Integer getState() {
        return state;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipWechatId() {
        return vipWechatId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatMobilePhone() {
        return wechatMobilePhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDgCode(String dgCode) {
        this.dgCode = dgCode;
    }

    public void setDgId(String dgId) {
        this.dgId = dgId;
    }

    public void setDgName(String dgName) {
        this.dgName = dgName;
    }

    public void setDgWechatId(String dgWechatId) {
        this.dgWechatId = dgWechatId;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeWechatId(String employeeWechatId) {
        this.employeeWechatId = employeeWechatId;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setShowPrice(Boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipWechatId(String vipWechatId) {
        this.vipWechatId = vipWechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatMobilePhone(String wechatMobilePhone) {
        this.wechatMobilePhone = wechatMobilePhone;
    }

    /**
     * Prints every field except the four employee ones. Strings appear in single quotes, Dates use
     * their own toString, and null values print as the word null.
     */
    @Override
    public String toString() {
        return "WeChatUser{" +
                "id='" + id + '\'' +
                ", wechatId='" + wechatId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", address='" + address + '\'' +
                ", wechatMobilePhone='" + wechatMobilePhone + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", openId='" + openId + '\'' +
                ", dgId='" + dgId + '\'' +
                ", dgCode='" + dgCode + '\'' +
                ", dgName='" + dgName + '\'' +
                ", dgWechatId='" + dgWechatId + '\'' +
                ", vipId='" + vipId + '\'' +
                ", vipCode='" + vipCode + '\'' +
                ", vipName='" + vipName + '\'' +
                ", vipWechatId='" + vipWechatId + '\'' +
                ", showPrice=" + showPrice +
                ", enableFlag=" + enableFlag +
                ", delFlag=" + delFlag +
                ", state=" + state +
                '}';
    }
}
