/*
 * Carries one summary line made of SzType fields: a record count, a money total and a percent,
 * along with szTypeId and documentType. SzSummaryAdapter reads the code, name, count, money and
 * percent but not szTypeId or documentType. Jackson skips unknown keys when reading it, and the
 * class has no logic beyond accessors.
 */
package com.belmero.czb.hd.sz.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SzSummary implements Serializable {
    private String szTypeId;
    private String documentType;
    private String szTypeCode;
    private String szTypeName;
    /**
     * This is a boxed Integer that the adapter concatenates directly with its 单 suffix.
     */
    private Integer recordCount;
    private Double payMoney;
    /**
     * The adapter appends % to DecimalUtils.formatPlain of this value without multiplying it.
     */
    private Double percent;

    public String getDocumentType() {
        return this.documentType;
    }

    public Double getPayMoney() {
        return this.payMoney;
    }

    public Double getPercent() {
        return this.percent;
    }

    public Integer getRecordCount() {
        return this.recordCount;
    }

    public String getSzTypeCode() {
        return this.szTypeCode;
    }

    public String getSzTypeId() {
        return this.szTypeId;
    }

    public String getSzTypeName() {
        return this.szTypeName;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPercent(Double percent) {
        this.percent = percent;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public void setSzTypeCode(String szTypeCode) {
        this.szTypeCode = szTypeCode;
    }

    public void setSzTypeId(String szTypeId) {
        this.szTypeId = szTypeId;
    }

    public void setSzTypeName(String szTypeName) {
        this.szTypeName = szTypeName;
    }
}
