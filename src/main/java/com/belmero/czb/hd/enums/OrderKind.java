/*
 * Two kinds of outgoing order message, each with the text that describes it.
 */
package com.belmero.czb.hd.enums;

import com.belmero.czb.hd.util.StringUtils;

public enum OrderKind {

    ORDER("邀您预约下单"),
    DZ(""),
    ;

    private String desc;

    OrderKind(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return getDesc(null);
    }

    /**
     * DZ builds its text around customerName, passed through StringUtils.nullToEmpty; ORDER
     * ignores the argument and returns its stored desc.
     */
    public String getDesc(String customerName) {
        if (this == DZ) {
            return "向客户【" + StringUtils.nullToEmpty(customerName) + "】发送账单";
        }
        return desc;
    }
}
