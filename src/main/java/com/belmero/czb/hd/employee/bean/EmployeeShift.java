/*
 * Carries one shift record read from JSON, with Jackson skipping unknown fields: the employee code
 * and name, the start and end of the shift, and the device used. EmployeeShiftAdapter reads every
 * field for display, and the setters only store values.
 */
package com.belmero.czb.hd.employee.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeeShift implements Serializable {

    private String  employeeCode;

    private String  employeeName;

    /**
     * The dates are null when the field is absent from the JSON.
     */
    private Date    onDutyTime;

    private Date    offDutyTime;

    /**
     * Shown unchanged in the device column of the shift list.
     */
    private String  optDevice;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Date getOffDutyTime() {
        return offDutyTime;
    }

    public Date getOnDutyTime() {
        return onDutyTime;
    }

    public String getOptDevice() {
        return optDevice;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setOffDutyTime(Date offDutyTime) {
        this.offDutyTime = offDutyTime;
    }

    public void setOnDutyTime(Date onDutyTime) {
        this.onDutyTime = onDutyTime;
    }

    public void setOptDevice(String optDevice) {
        this.optDevice = optDevice;
    }
}
