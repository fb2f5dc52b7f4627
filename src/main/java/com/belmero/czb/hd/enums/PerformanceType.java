/*
 * Ways of measuring staff performance, each with a stored integer, a short label and a longer
 * explanation. NONE carries 0 and empty text.
 */
package com.belmero.czb.hd.enums;

public enum PerformanceType {
    NONE(0, "", ""),
    COUNT(1, "按件数", "按件计算业绩"),
    WEIGHT(2, "按重量", "按重量计算业绩"),
    MONEY(3, "按金额", "按金额计算业绩");

    private int value;
    private String desc;
    private String descDetail;

    PerformanceType(int value, String desc, String descDetail) {
        this.value = value;
        this.desc = desc;
        this.descDetail = descDetail;
    }

    /**
     * A null value, 0 or any value outside 1 to 3 all give NONE. For example, of(2) gives WEIGHT.
     */
    public static PerformanceType of(Integer value) {
        if (value == null) {
            return NONE;
        }
        switch (value) {
            case 1:
                return COUNT;
            case 2:
                return WEIGHT;
            case 3:
                return MONEY;
            default:
                return NONE;
        }
    }

    public String getDesc() {
        return desc;
    }

    public String getDescDetail() {
        return descDetail;
    }

    /**
     * Returns the stored integer that of maps back to the constant.
     */
    public int getV() {
        return value;
    }
}
