/*
 * Approval states, each with an integer code and a display label.
 */
package com.belmero.czb.hd.enums;

public enum ApplyState {
    NONE(1, "申请"),
    PROGRESS(2, "审核中..."),
    HALF(3, "通过减半"),
    FREE(4, "通过免费"),
    ;

    private int state;
    private String desc;

    ApplyState(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    /**
     * Scans the constants for a matching code. For example, of(3) gives HALF, and any unknown code
     * such as 9 falls back to NONE.
     */
    public static ApplyState of(int state) {
        for (ApplyState applyState : ApplyState.values()) {
            if (state != applyState.state) {
                continue;
            }
            return applyState;
        }
        return NONE;
    }

    public String getDesc() {
        return desc;
    }
}
