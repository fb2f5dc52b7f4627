/*
 * Payment methods, each with a display label that getV returns rather than the constant name.
 */
package com.belmero.czb.hd.enums;

public enum PayMode {
    XJ("现金"),
    WZF("微支付"),
    ZFB("支付宝"),
    YLK("银联卡"),
    YE("充值卡"),
    SZ("赊账"),
    FSZ("非赊账"),
    YH("优惠"),
    ;

    private String label;

    PayMode(String label) {
        this.label = label;
    }

    public String getV() {
        return label;
    }
}
