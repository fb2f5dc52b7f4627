/*
 * Describes one basket type as read from JSON, with unknown keys ignored by Jackson, and as stored
 * in the local ObjectBox store. BasketTypeCursor writes id, name, code, pinyin, model, px,
 * createdTime and enableFlag, and uses innerId as the local key. isSel and delFlag are not among
 * the stored properties, so they are lost after a store round trip.
 */
package com.belmero.czb.hd.basket.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class BasketType extends MqttOption implements Serializable {

    /**
     * The local database key: BasketTypeInfo marks innerId as the key property, and the cursor
     * writes the assigned value back after each put; it is kept out of fastjson output.
     */
    @JSONField(serialize = false)
    private long innerId;

    /**
     * A string id, stored as an ordinary property and distinct from innerId.
     */
    private String id;
    private String basketTypeName;
    private String basketTypeCode;
    private String pinyin;
    private String basketTypeModel;
    private Integer px;
    /**
     * Stored as epoch milliseconds via getTime(); the cursor skips a null date.
     */
    private Date createdTime;
    /**
     * Boxed so it can be null; the cursor writes 1 for true and 0 for false, and skips null.
     */
    private Boolean enableFlag;

    /**
     * 是否选中
     */
    @JSONField(serialize = false)
    private boolean isSel = false;

    @JSONField(serialize = false)
    private Boolean delFlag;

    public String getBasketTypeCode() {
        return basketTypeCode;
    }

    public String getBasketTypeModel() {
        return basketTypeModel;
    }

    public String getBasketTypeName() {
        return basketTypeName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Boolean getDelFlag() {
        return delFlag;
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

    public String getPinyin() {
        return pinyin;
    }

    public Integer getPx() {
        return px;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setBasketTypeCode(String basketTypeCode) {
        this.basketTypeCode = basketTypeCode;
    }

    public void setBasketTypeModel(String basketTypeModel) {
        this.basketTypeModel = basketTypeModel;
    }

    public void setBasketTypeName(String basketTypeName) {
        this.basketTypeName = basketTypeName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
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

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
