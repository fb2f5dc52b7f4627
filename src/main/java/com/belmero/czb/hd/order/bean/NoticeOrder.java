/*
 * Holds one notice order as an ObjectBox entity that is also parsed from and written to JSON.
 * Plain fields carry the order data, while the ToMany to its details and the ToOne to a Vip are
 * store relations. NoticeOrderCursor.put reads the getters to write a row. Fields marked serialize
 * = false stay out of fastjson output, and the trailing totals and position hold display data that
 * put does not store.
 */
package com.belmero.czb.hd.order.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;
import com.belmero.czb.hd.vip.bean.Vip;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeOrder extends MqttOption implements Serializable {

    /**
     * Set by the cursor's attachBoxStore after each put so the relations can reach the store;
     * transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    /**
     * Store key that NoticeOrderCursor.put passes to the store. The returned id is written back
     * here, so 0 on a fresh object lets the store assign one, and later puts update that row.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private long innerId;

    /**
     * Business id kept as a string column, separate from innerId, which is the store key.
     */
    private String id;

    /**
     * Kept as its own column next to vipToOne; put writes both independently.
     */
    private String vipId;

    private String orderCode;

    /**
     * Nullable; put stores it only when non-null, so a null state is written as an absent column
     * rather than 0.
     */
    private Integer state;

    private String device;

    private String nickName;

    private String aliasName;

    /**
     * Stored as epoch milliseconds through Date.getTime, and only when not null.
     */
    private Date createdTime;

    private String description;

    private String address;

    //订单商品
    private List<NoticeOrderDetail> productList;

    /**
     * Persisted link to the detail rows. put applies pending changes to it after the order has its
     * key. It is separate from productList, which put does not write.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public ToMany<NoticeOrderDetail> noticeOrderDetailToMany = new ToMany<>(this, NoticeOrderInfo.noticeOrderDetailToMany);

    //会员信息
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public ToOne<Vip> vipToOne = new ToOne<>(this, NoticeOrderInfo.vipToOne);

    /**
     * Like vipName and vipMobilePhone, this is excluded from fastjson output and is not written by
     * NoticeOrderCursor.put.
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private String vipCode;

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private String vipName;

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private String vipMobilePhone;

    //信息维护
    //当前下标
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private int position;

    //商品总数
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private Double productCount;

    //商品总重
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private Double productWeight;

    //商品总额
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    private Double productMoney;

    /**
     * Read by NoticeOrderCursor.put; a non-null value enables the id column, so null leaves that
     * column unset.
     */
    public String getId() {
        return id;
    }

    public String getVipId() {
        return vipId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public Integer getState() {
        return state;
    }

    public String getDevice() {
        return device;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<NoticeOrderDetail> getProductList() {
        return productList;
    }

    /**
     * Replaces the plain list only; noticeOrderDetailToMany, the stored relation, is left as it
     * was.
     */
    public void setProductList(List<NoticeOrderDetail> productList) {
        this.productList = productList;
    }

    public long getInnerId() {
        return innerId;
    }

    /**
     * Called by put with the returned key; setting an existing key by hand makes the next put
     * overwrite that row.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public String getVipCode() {
        return vipCode;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipMobilePhone() {
        return vipMobilePhone;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setVipMobilePhone(String vipMobilePhone) {
        this.vipMobilePhone = vipMobilePhone;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Double getProductCount() {
        return productCount;
    }

    public Double getProductWeight() {
        return productWeight;
    }

    public Double getProductMoney() {
        return productMoney;
    }

    public void setProductCount(Double productCount) {
        this.productCount = productCount;
    }

    public void setProductWeight(Double productWeight) {
        this.productWeight = productWeight;
    }

    public void setProductMoney(Double productMoney) {
        this.productMoney = productMoney;
    }

    @Override
    public String toString() {
        // Lists every field except innerId and the two relations. productList prints through the
        // list's toString, and because NoticeOrderDetail declares no toString, each detail prints
        // as its default class-and-hash form.
        return "NoticeOrder{" +
                "id='" + id + '\'' +
                ", vipId='" + vipId + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", state=" + state +
                ", device='" + device + '\'' +
                ", nickName='" + nickName + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", createdTime=" + createdTime +
                ", description='" + description + '\'' +
                ", address='" + address + '\'' +
                ", productList=" + productList +
                ", vipCode='" + vipCode + '\'' +
                ", vipName='" + vipName + '\'' +
                ", vipMobilePhone='" + vipMobilePhone + '\'' +
                ", position=" + position +
                ", productCount=" + productCount +
                ", productWeight=" + productWeight +
                ", productMoney=" + productMoney +
                '}';
    }
}
