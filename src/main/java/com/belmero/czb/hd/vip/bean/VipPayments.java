/*
 * Bundles one customer's code, id and name with a PayStat per payment channel, so each channel
 * carries its own money total and order count. Jackson can fill it from JSON, skipping unknown
 * keys; a channel absent from the input stays null.
 */
package com.belmero.czb.hd.vip.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipPayments implements Serializable {

    /**
     * None of the PayStat getters substitute a default, so callers must handle a null channel
     * before reading money or orderCount.
     */
    private PayStat fsz;
    private PayStat sz;
    /**
     * vipCode and vipId are separate fields with no link kept between them; both are set and read
     * only through the plain accessors.
     */
    private String vipCode;// 客户编号
    private String vipId;// 客户标识
    private String vipName;// 客户名称
    private PayStat wzf;// 微信
    private PayStat xj;// 现金
    private PayStat ye;// 余额
    private PayStat ylk;// 银联卡
    private PayStat zfb;// 支付宝

    public PayStat getFsz() {
        return this.fsz;
    }

    public PayStat getSz() {
        return this.sz;
    }

    public String getVipCode() {
        return this.vipCode;
    }

    public String getVipId() {
        return this.vipId;
    }

    public String getVipName() {
        return this.vipName;
    }

    public PayStat getWzf() {
        return this.wzf;
    }

    public PayStat getXj() {
        return this.xj;
    }

    public PayStat getYe() {
        return this.ye;
    }

    public PayStat getYlk() {
        return this.ylk;
    }

    public PayStat getZfb() {
        return this.zfb;
    }

    public void setFsz(PayStat fsz) {
        this.fsz = fsz;
    }

    public void setSz(PayStat sz) {
        this.sz = sz;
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

    public void setWzf(PayStat wzf) {
        this.wzf = wzf;
    }

    public void setXj(PayStat xj) {
        this.xj = xj;
    }

    public void setYe(PayStat ye) {
        this.ye = ye;
    }

    public void setYlk(PayStat ylk) {
        this.ylk = ylk;
    }

    public void setZfb(PayStat zfb) {
        this.zfb = zfb;
    }
}
