/*
 * Payment types, each with an integer code and a label.
 */
package com.belmero.czb.hd.enums;

/**
 * 支付类型
 */
public enum PayType {
    ZFB(1, "支付宝"),
    WX(2, "微支付"),
    YLK(3, "银联卡");

    private int code;
    private String desc;

    PayType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 1 maps to ZFB and 2 maps to WX. Every other value, including 3, 0 and negative numbers,
     * falls through to YLK.
     */
    public static PayType fromCode(int type) {
        switch (type) {
            case 1:
                return ZFB;
            case 2:
                return WX;
        }
        return YLK;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
