/*
 * Holds a date range as plain strings, along with an opening value and a free-form map of extra
 * fields, on top of whatever SummaryData carries. Every accessor reads or writes its field
 * directly, with no parsing or checks on the times.
 */
package com.belmero.czb.hd.common.bean;

import com.belmero.czb.hd.core.base.SummaryData;

import java.io.Serializable;
import java.util.Map;

/**
 *  时间范围过滤器
 */
public class DateRangeFilter extends SummaryData implements Serializable {

    private String startTime; //过滤开始时间
    private String endTime; //过滤结束时间
    private String st; //开始时间描述
    private String et; //结束时间描述

    /**
     * A primitive double, so it reads 0.0 until set; others, by contrast, stays null until
     * setOthers is called.
     */
    private double qc; //期初
    private Map<String, Object> others; //其他字段

    public String getEndTime() {
        return endTime;
    }

    public String getEt() {
        return et;
    }

    public Map<String, Object> getOthers() {
        return others;
    }

    public double getQc() {
        return qc;
    }

    public String getSt() {
        return st;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setOthers(Map<String, Object> others) {
        this.others = others;
    }

    public void setQc(double qc) {
        this.qc = qc;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
