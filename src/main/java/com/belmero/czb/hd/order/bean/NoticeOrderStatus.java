/*
 * Maps the integer order states 0 to 5 to a label and an Android color resource. codeOf turns a
 * stored code into a constant, and getTextColor supplies the color for display.
 */
package com.belmero.czb.hd.order.bean;

import com.belmero.czb.hd.R;

public enum  NoticeOrderStatus {
    //状态，0：拒绝；1：同意；2：待确认；3：失效；4：已下发；5：已忽略

    REJECTED(0,"拒绝", R.color.text_color_yellow),
    APPROVED(1,"同意", R.color.text_color_green),
    PENDING(2,"待确认", R.color.red),
    INVALID(3,"失效"),
    ISSUED(4,"同意", R.color.text_color_green),
    IGNORED(5,"待确认", R.color.red);

    private int code;

    private String state;

    private int textColor;

    /**
     * Used only by INVALID, which leaves textColor at 0.
     */
    private NoticeOrderStatus(int code,String state){
        this.code = code;
        this.state = state;
    }

    private NoticeOrderStatus(int code,String state,int textColor){
        this.code = code;
        this.state = state;
        this.textColor = textColor;
    }

    /**
     * Matches codes explicitly, so reordering the constants keeps lookups intact. Any code outside
     * 0 to 5, such as 7, returns null, so callers must check before calling getters.
     */
    public static NoticeOrderStatus codeOf(int code) {

        switch (code) {
            case 0:
                return REJECTED;
            case 1:
                return APPROVED;
            case 2:
                return PENDING;
            case 3:
                return INVALID;
            case 4:
                return ISSUED;
            case 5:
                return IGNORED;
        }

        return null;
    }

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public int getTextColor() {
        // Falls back to R.color.red when no color was given; for example, INVALID has textColor 0
        // and gets red.
        return textColor == 0 ? R.color.red : textColor;
    }
}
