/*
 * Carries one operation-log entry read from JSON, with Jackson skipping unknown fields: when it
 * happened, who did it, the operation type and module, a description, and the device and IP.
 * OprLogAdapter shows the time, code, name, description, device and IP. It does not read
 * operateType, module or createdTimestamp.
 */
package com.belmero.czb.hd.employee.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 员工操作日志bean
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class OprLog implements Serializable {

    /**
     * This is a primitive long, so a value missing from the JSON leaves 0 rather than null. The
     * adapter formats createdTime, not this field.
     */
    private long    createdTimestamp;

    private Date    createdTime;

    private String  employeeCode;

    private String  employeeName;

    private String  operateType;

    private String  module;

    private String  description;

    /**
     * Shown in the log list with optIp on the line below it.
     */
    private String  optDevice;

    private String  optIp;

    public Date getCreatedTime() {
        return createdTime;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getModule() {
        return module;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getOptDevice() {
        return optDevice;
    }

    public String getOptIp() {
        return optIp;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setOptDevice(String optDevice) {
        this.optDevice = optDevice;
    }

    public void setOptIp(String optIp) {
        this.optIp = optIp;
    }
}
