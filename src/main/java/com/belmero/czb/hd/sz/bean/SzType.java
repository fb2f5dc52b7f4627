/*
 * Describes one SzType both as JSON data and as an ObjectBox entity stored locally. The string id
 * from JSON and the long innerId that ObjectBox assigns are separate keys. innerId, delFlag,
 * pinYin and isSel are left out when fastjson writes the object. SzTypeCursor persists it,
 * VipSzType links to it through a ToOne, and the adapters read its name, code and created time.
 */
package com.belmero.czb.hd.sz.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.Date;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class SzType extends MqttOption implements Serializable {
    /**
     * id
     */
    private String id;

    /**
     * 收支名称
     */
    private String szTypeName;

    /**
     * 收支编号
     */
    private String szTypeCode;

    /**
     * This field is written neither by fastjson nor by SzTypeCursor's put.
     */
    @JSONField(serialize = false)
    private Boolean delFlag;

    @JSONField(serialize = false)
    private String pinYin;

    /**
     * It starts false for every new instance and is not among the properties SzTypeCursor writes.
     */
    @JSONField(serialize = false)
    private boolean isSel = false;

    private String documentType;
    /**
     * The field is a boxed Boolean, so null stays distinct from false; SzTypeCursor skips a null
     * and stores true as 1 and false as 0.
     */
    private Boolean enableFlag;
    private Boolean defaultFlag;
    /**
     * SzTypeCursor stores this as a double only when it is non-null.
     */
    private Double defaultMoney;
    private Date createdTime;
    private Long createdTimestamp;

    /**
     * ObjectBox treats 0 as a new object and assigns an id on put; SzTypeCursor stores the
     * returned id back through setInnerId.
     */
    @Id
    @JSONField(serialize = false)
    private long innerId;

    public Date getCreatedTime() {
        return createdTime;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Boolean getDefaultFlag() {
        return defaultFlag;
    }

    public Double getDefaultMoney() {
        return defaultMoney;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getDocumentType() {
        return documentType;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    public long getInnerId() {
        return innerId;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public String getSzTypeCode() {
        return szTypeCode;
    }

    public String getSzTypeName() {
        return szTypeName;
    }

    public boolean isSel() {
        return this.isSel;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDefaultMoney(Double defaultMoney) {
        this.defaultMoney = defaultMoney;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setSel(boolean sel) {
        this.isSel = sel;
    }

    public void setSzTypeCode(String szTypeCode) {
        this.szTypeCode = szTypeCode;
    }

    public void setSzTypeName(String szTypeName) {
        this.szTypeName = szTypeName;
    }
}
