/*
 * Payment channel codes, where only WM has a non-empty description.
 */
package com.belmero.czb.hd.enums;

public enum PayChannel {
    W(""),
    A(""),
    I(""),
    P(""),
    WM("微信下单 ");

    private String desc;

    PayChannel(String desc) {
        this.desc = desc;
    }

    /**
     * Matching ignores case, so "wm" finds WM. A null code becomes "", which matches no constant,
     * so the result is "".
     */
    public static String getDescOf(String code) {
        if (code == null) {
            code = "";
        }
        for (PayChannel channel : PayChannel.values()) {
            if (!channel.name().equalsIgnoreCase(code)) {
                continue;
            }

            return channel.getDesc();
        }
        return "";
    }

    public String getDesc() {
        return desc;
    }
}
