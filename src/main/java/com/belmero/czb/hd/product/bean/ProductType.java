/*
 * Holds one product category that ObjectBox stores as an entity and that fastjson and Jackson map
 * to and from JSON. innerId is the store key that ProductTypeCursor.put reads and overwrites. The
 * string id, the name, px and the two product counts are what that put writes, while
 * choiceProduct, createdTime and delFlag are not among them. Fields marked JSONField(serialize =
 * false) are left out when fastjson writes the object, and Jackson skips unknown fields when
 * reading it.
 */
package com.belmero.czb.hd.product.bean;

import com.alibaba.fastjson.annotation.JSONField;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;
import com.belmero.czb.hd.util.NullableValues;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@Entity
public class ProductType extends MqttOption implements Serializable {

    /**
     * Neither written by fastjson nor stored by ProductTypeCursor.put.
     */
    @JSONField(serialize = false)
    private int choiceProduct;

    /** 创建日期。 */
    @JSONField(serialize = false)
    private Date createdTime;

    @JSONField(serialize = false)
    private Boolean delFlag;

    /** 启用的商品数量。*/
    private Integer enableProductCount;

    private String id;

    @JSONField(serialize = false)
    private long innerId;

    private Integer productCount;

    private String productTypeName;

    /** 排序。 */
    @JSONField(serialize = false)
    private Integer px;

    public int getChoiceProduct() {
        return this.choiceProduct;
    }

    public Date getCreatedTime() {
        return this.createdTime;
    }

    public Boolean getDelFlag() {
        return this.delFlag;
    }

    public Integer getEnableProductCount() {
        return this.enableProductCount;
    }

    public String getId() {
        return this.id;
    }

    /**
     * 获取内部编号。
     *
     * @return 内部编号
     */
    public long getInnerId() {
        return innerId;
    }

    public Integer getProductCount() {
        return this.productCount;
    }

    public String getProductTypeName() {
        return this.productTypeName;
    }

    /**
     * px is not returned raw but passed through NullableValues.getIntOrDefault with 0 as the
     * fallback, and ProductTypeCursor.put stores whatever this returns.
     */
    public Integer getPx() {
        return NullableValues.getIntOrDefault(this.px, 0);
    }

    public void setChoiceProduct(int choiceProduct) {
        this.choiceProduct = choiceProduct;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setEnableProductCount(Integer enableProductCount) {
        this.enableProductCount = enableProductCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置内部编号。
     *
     * @param innerId 内部编号
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setPx(Integer px) {
        this.px = px;
    }
}
