package com.belmero.czb.hd.enums;

/**
 * Constants carry no values; only name and ordinal identify each module.
 */
public enum ModuleType {
    VIP,                            // 客户
    SUPPLIER,                       // 供应商
    PRODUCT,                        // 商品
    EMPLOYEE,                       // 员工
    CYDW,
    SALE_GD,
    SALE_PH,                        // 销售拼盘
    BASKET_TYPE,                    // 购物筐类型
    SR,                             // 费用收入
    ZC,                             // 费用支出
    HYXSZC,                         // 会员销售支出
    DG                              // 订单
}
