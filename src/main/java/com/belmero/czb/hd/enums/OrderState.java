/*
 * Order states, each with an integer code and a display description; fromCode maps a code back to
 * its state.
 */
package com.belmero.czb.hd.enums;

public enum OrderState {
    NORMAL(1, "正常"),
    REJECTED(0, "已反结"), CASHIER(2, "已收银"), FINISH(3, "已完成"), MODIFIED(9, "已修改");

    private int code;

    private String desc;

    OrderState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Codes do not follow declaration order, so ordinal() cannot replace this switch. For example,
     * 9 gives MODIFIED, and an unknown code such as 5 throws.
     */
    public static OrderState fromCode(int code) {
        switch (code) {
            case 1:
                return NORMAL;
            case 9:
                return MODIFIED;
            case 0:
                return REJECTED;
            case 2:
                return CASHIER;
            case 3:
                return FINISH;
            default:
                throw new IllegalArgumentException("No state found for code " + code);
        }
    }

    public int code() {
        return this.code;
    }

    public String desc() {
        return this.desc;
    }
}
