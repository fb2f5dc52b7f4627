/*
 * Holds one supply vehicle record: unit code and name, address, vehicle number, contact data,
 * pinyin, description, and enable and delete flags. The list, detail, create, update and delete
 * callbacks pass it between server JSON and the views, and SupplyShipPresenter serialises it with
 * JsonUtils.toJson as the body for create and update. Unknown JSON properties are ignored by
 * Jackson, and createdTime is kept out of fastjson output.
 */
package com.belmero.czb.hd.basket.document;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Lets Jackson read a response that holds fields this class lacks without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyShip implements Serializable {

    /**
     * deleteShip sends this value as the path key of the delete request.
     */
    private String id;
    /** 单位编码 */
    private String dwCode;
    /** 单位名称 */
    private String dwName;
    private String shipId;
    /** 地址 */
    private String address;
    /** 车号 */
    private String carNo;
    /** 电子邮箱 */
    private String email;
    /** 移动电话 */
    private String mobilePhone;
    /** 拼音码 */
    private String pinyin;
    /** 描述 */
    private String description;
    /** 启用标志 */
    private Boolean enableFlag;
    /** 删除标记 */
    private Boolean delFlag;

    /**
     * fastjson skips this field when it writes JSON, so it is not part of fastjson output. Jackson
     * does not read this annotation.
     */
    @JSONField(serialize = false)
    private Date createdTime;

    public String getAddress() {
        return address;
    }

    public String getCarNo() {
        return carNo;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getDwCode() {
        return dwCode;
    }

    public String getDwName() {
        return dwName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Boxed, so null stands for a missing value, which is distinct from false.
     */
    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShipId() {
        return shipId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDwCode(String dwCode) {
        this.dwCode = dwCode;
    }

    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * SupplyShipListCallback overwrites this on every listed ship with the enableFlag that was
     * used for the query.
     */
    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }
}
