/*
 * Carries one document's display and money data in a single object: amounts as strings, debt
 * figures as Double, links to the sale or supply order and the line item behind it, plus list
 * position and selection state. Accessors read and write fields directly, except the two debt
 * getters, which pass the stored value through NullableValues.getDoubleOrDefault with 0D as the
 * fallback. Which of sale, supply, saleProduct and supplyProduct get filled is left to the code
 * that builds the record.
 */
package com.belmero.czb.hd.common.bean;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.NullableValues;

import java.io.Serializable;
import java.util.Date;

/**
 * 单据记录
 */
public class DocumentRecord implements Serializable {
    private String id;
    private String docCode;
    private String payMode; //付款方式
    private Date recordedTime; //提交时间
    private String desc; //描述
    private Date createdTime; //创建时间
    /**
     * Money amounts here are kept as strings, so any arithmetic on them needs parsing first; the
     * class itself never converts them.
     */
    private String realMoney; //实收金额
    private String jsMoney; //结算金额
    private String mlMoney; //毛利金额
    private String dzMoney;
    private String lj;
    private String dzCount;
    private String dzName;
    /**
     * position and isChoose are primitives, so a fresh record sits at position 0 and is unselected
     * until set.
     */
    private int position; //位置
    private boolean isChoose; //是否选中
    /**
     * The three debt fields are boxed Doubles and may be null; only qkMoney and qkPaidMoney are
     * defaulted on read.
     */
    private Double qkMoney;  //欠款金额
    private Double qkPaidMoney ; //欠款已还款金额
    private Double actualQkMoney; //实际欠款金额
    /**
     * sale and saleProduct hold the sale-side objects, supply and supplyProduct the supply-side
     * ones; nothing here stops both sides from being set at once.
     */
    private Sale sale;
    private SupplyOrderItem supplyProduct;
    private SaleDetailInfo saleProduct;
    private String vipName;
    private BillType docType; //单据类型
    private SupplyOrder supply;
    /**
     * Boxed Boolean and Integer mean an unset flag or state reads as null, so callers that unbox
     * them must check first.
     */
    private Boolean unpackFlag; //拆零标记
    private String employeeName; //员工名称
    private String dzPrice ;
    private Integer state; //状态

    /**
     * Returned as stored, so unlike getQkMoney it can be null.
     */
    public Double getActualQkMoney() {
        return actualQkMoney;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDocCode() {
        return docCode;
    }

    public BillType getDocType() {
        return docType;
    }

    public String getDzCount() {
        return dzCount;
    }

    public String getDzMoney() {
        return dzMoney;
    }

    public String getDzName() {
        return dzName;
    }

    public String getDzPrice() {
        return dzPrice;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getId() {
        return id;
    }

    public String getJsMoney() {
        return jsMoney;
    }

    public String getLj() {
        return lj;
    }

    public String getMlMoney() {
        return mlMoney;
    }

    public String getPayMode() {
        return payMode;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The stored value goes through NullableValues.getDoubleOrDefault with 0D as the fallback, so
     * callers get that helper's result rather than the raw field; setQkMoney still stores null as
     * given.
     */
    public Double getQkMoney() {
        return NullableValues.getDoubleOrDefault(this.qkMoney, 0D);
    }

    /**
     * Same defaulting as getQkMoney, here for the repaid part of the debt.
     */
    public Double getQkPaidMoney() {
        return NullableValues.getDoubleOrDefault(this.qkPaidMoney, 0D);
    }

    public String getRealMoney() {
        return realMoney;
    }

    public Date getRecordedTime() {
        return recordedTime;
    }

    public Sale getSale() {
        return sale;
    }

    public SaleDetailInfo getSaleProduct() {
        return saleProduct;
    }

    public Integer getState() {
        return state;
    }

    public SupplyOrder getSupply() {
        return supply;
    }

    public SupplyOrderItem getSupplyProduct() {
        return supplyProduct;
    }

    public Boolean getUnpackFlag() {
        return unpackFlag;
    }

    public String getVipName() {
        return vipName;
    }

    /**
     * The accessors for isChoose are named isChoose and setChoose, so tools that derive property
     * names from accessors see a property called choose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setActualQkMoney(Double actualQkMoney) {
        this.actualQkMoney = actualQkMoney;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public void setDocType(BillType docType) {
        this.docType = docType;
    }

    public void setDzCount(String dzCount) {
        this.dzCount = dzCount;
    }

    public void setDzMoney(String dzMoney) {
        this.dzMoney = dzMoney;
    }

    public void setDzName(String dzName) {
        this.dzName = dzName;
    }

    public void setDzPrice(String dzPrice) {
        this.dzPrice = dzPrice;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsMoney(String jsMoney) {
        this.jsMoney = jsMoney;
    }

    public void setLj(String lj) {
        this.lj = lj;
    }

    public void setMlMoney(String mlMoney) {
        this.mlMoney = mlMoney;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the value as given, null included; the default is applied only in the getter.
     */
    public void setQkMoney(Double qkMoney) {
        this.qkMoney = qkMoney;
    }

    public void setQkPaidMoney(Double qkPaidMoney) {
        this.qkPaidMoney = qkPaidMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setRecordedTime(Date recordedTime) {
        this.recordedTime = recordedTime;
    }

    public void setSale(Sale sale) {
        this.sale = sale;
    }

    public void setSaleProduct(SaleDetailInfo saleProduct) {
        this.saleProduct = saleProduct;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSupply(SupplyOrder supply) {
        this.supply = supply;
    }

    public void setSupplyProduct(SupplyOrderItem supplyProduct) {
        this.supplyProduct = supplyProduct;
    }

    public void setUnpackFlag(Boolean unpackFlag) {
        this.unpackFlag = unpackFlag;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

}
