package com.belmero.czb.hd.employee.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @Description 员工权限项 (one row of the permission dialog). code, name and desc come from the
 * server's permission groups; check and enable are the row's state in the dialog.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PermissionData implements Serializable {

    private String code;

    private String name;

    private String desc;

    private boolean check;

    /**
     * A row can be changed unless the dialog locks it (the default account).
     */
    private boolean enable = true;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
