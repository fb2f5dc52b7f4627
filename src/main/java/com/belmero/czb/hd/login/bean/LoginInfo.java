/*
 * Serializable holder for what the client gets back from a login step: account and device
 * identifiers, token and ticket, permission and employee details, a base64 image string, the login
 * time, the tenant type and an int login state. The class annotation tells Jackson to skip JSON
 * properties that have no matching field rather than fail. Both QR callbacks in this document
 * build it from response data and pass it whole to the view, which reads it through the getters.
 */
package com.belmero.czb.hd.login.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 客户端登录返回信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginInfo implements Serializable {

    /**
     * Candidate codes for loginState; setLoginState accepts any int and does not check it against
     * them.
     */
    public static final int LOGIN_OK = 1;
    public static final int EXPIRED = 2;
    public static final int NOT_LOGIN = 3;
    public static final int ACCOUNT_CLEAR = 9;

    private String tp;
    private String openId;
    private String username;
    private String token;
    private String ticket;
    private String mac;
    private String device;
    private String permission;
    private String employeeId;
    private String employeeCode;
    private String qrcodeType;
    /**
     * Image data kept as base64 text; decoding is left to whoever reads it.
     */
    private String imageBase64;
    private String deviceCode;

    /**
     * Date is mutable and the getter returns this same instance, so a caller that changes it
     * changes this object too.
     */
    private Date loginTime;     // 登录时间
    /**
     * Boxed Integer, so it stays null when the data leaves it out, unlike loginState.
     */
    private Integer tenantType;
    /**
     * A primitive int that defaults to 0 when never set, and 0 matches none of the constants
     * above.
     */
    private int loginState; // 登录状态

    public String getDevice() {
        return device;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public int getLoginState() {
        return loginState;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public String getMac() {
        return mac;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPermission() {
        return permission;
    }

    public String getQrcodeType() {
        return qrcodeType;
    }

    public Integer getTenantType() {
        return tenantType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getTp() {
        return tp;
    }

    public String getUsername() {
        return username;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setLoginState(int state) {
        this.loginState = state;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setQrcodeType(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

    public void setTenantType(Integer tenantType) {
        this.tenantType = tenantType;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
