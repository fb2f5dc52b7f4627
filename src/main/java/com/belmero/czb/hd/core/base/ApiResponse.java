/*
 * Holds one API result as a serializable bean that Jackson can fill from JSON, skipping any
 * property the class does not declare. Besides the core code, message, total and data fields, it
 * carries optional extras: an opening balance, several time strings, a free-form map and a
 * statistics object. Every field is read and written through plain getters and setters, and the
 * constructors only preset the core fields.
 */
package com.belmero.czb.hd.core.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * API 装载类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponse implements Serializable {

    /**
     * Starts as "1"; only the (code, message) constructor or setCode replaces it, so the other
     * constructors keep this default.
     */
    private String code = "1";  // 返回码
    private String message;     // 返回信息
    /**
     * Starts at 1, so a response built with the no-arg, (code, message) or (data) constructor
     * reports one record until setTotal is called.
     */
    private long total = 1;     // 列表记录总数
    private Object data;        // API 数据

    /**
     * A boxed Double, so it stays null when no balance is supplied instead of reading as 0.
     */
    private Double openingBalance;  // 期初余额
    private String et;
    private String sysTime;         // 系统时间
    private String st;
    private String startTime;       // 开始时间
    private String endTime;         // 结束时间

    /**
     * The setter stores the given map reference itself, so later changes the caller makes to that
     * map show through getOthers.
     */
    private Map<String, Object> others;

    private SummaryData statistics;   // 统计数据

    public ApiResponse() {
    }
    public ApiResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }
    public ApiResponse(long total, Object data) {
        this.total = total;
        this.data = data;
    }
    public ApiResponse(Object data) {
        this.data = data;
    }

    public Object getData() {
        return this.data;
    }
    public String getCode() {
        return this.code;
    }
    public String getMessage() {
        return this.message;
    }
    public long getTotal() {
        return this.total;
    }

    public void setData(Object data) {
        this.data = data;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setTotal(long total) {
        this.total = total;
    }


    public SummaryData getStatistics() {
        return statistics;
    }

    public void setStatistics(SummaryData statistics) {
        this.statistics = statistics;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String start) {
        startTime = start;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String end) {
        endTime = end;
    }

    public Map<String, Object> getOthers() {
        return others;
    }

    public void setOthers(Map<String, Object> others) {
        this.others = others;
    }
}
