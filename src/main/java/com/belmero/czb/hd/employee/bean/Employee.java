/*
 * Holds one employee record that is read from JSON (Jackson skips unknown fields), written with
 * fastjson, stored in an ObjectBox box and Java-serializable. Its long innerId is the local box
 * key and is separate from the string id. EmployeeCursor writes id, code, name, password, phone,
 * permission and enableFlag. lastLoginTime, allPermission and delFlag have no column there, so
 * they live only in memory and JSON.
 */
package com.belmero.czb.hd.employee.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 职员
 */
@Entity
@JsonIgnoreProperties(ignoreUnknown = true)
public class Employee extends MqttOption implements Serializable {

    /**
     * fastjson skips this field when serializing, so the local key stays out of the JSON.
     * EmployeeCursor.put sets it after each store, and 0 marks an object not yet stored.
     */
    @JSONField(serialize = false)
    private long    innerId;

    private String  id;

    private String  employeeCode;

    private String  employeeName;

    private String  password;

    private String  mobilePhone;

    private Date    lastLoginTime;

    private String  permission;

    /**
     * This is a boxed Integer, so null means the value was absent.
     */
    private Integer allPermission;

    /**
     * This is a boxed Boolean. When it is null, EmployeeCursor skips the column instead of writing
     * false.
     */
    private Boolean enableFlag;

    /**
     * fastjson leaves this field out of its output, as it does innerId.
     */
    @JSONField(serialize = false)
    private Boolean delFlag;

    public Integer getAllPermission() { return allPermission; }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the ObjectBox key that EmployeeEntityInfo's id getter and EmployeeCursor read.
     */
    public long getInnerId() {
        return innerId;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public String getPermission() {
        return permission;
    }

    public void setAllPermission(Integer allPermission) { this.allPermission = allPermission; }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * EmployeeCursor.put calls this with the key the box assigned. Changing the value by hand
     * makes the next put target a different record.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
