/*
 * Lists the bill screens, each with a display description. The of method maps an ordinal number
 * back to a constant.
 */
package com.belmero.czb.hd.enums;

public enum BillScreen {
    SUPPLY("商品进货"),
    SUPPLY_RETURN("商品退货"),
    SUPPLY_REVISE("进货修改"),
    SALE("销售收银"),
    SALE_REVISE("销售修改"),
    SALE_GD_REVISE("挂单修改"),
    SALE_PH_KD_REVISE("配货开单修改"),
    SALE_AGAIN("重录销售"),
    SALE_RETURN("销售退货"),
    SALE_RETURN_REVISE("退货修改"),
    SALE_RETURN_AGAIN("重录退货"),
    ;
    private String desc;

    BillScreen(String desc) {
        this.desc = desc;
    }

    // 按序号查找，找不到时返回销售收银
    public static BillScreen of(int index) {
        // The lookup matches on declaration order. Index 3 gives SALE directly, and a negative
        // index or 11 and above falls through to the default. Reordering the constants changes
        // what any stored index means.
        for (BillScreen billType : values()) {
            if (index == billType.ordinal()) {
                return billType;
            }
        }

        return SALE;
    }

    public String getDesc() {
        return desc;
    }
}
