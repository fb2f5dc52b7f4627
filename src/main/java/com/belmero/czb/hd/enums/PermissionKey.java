package com.belmero.czb.hd.enums;

/**
 * Constants carry no values; only name and ordinal identify each permission.
 */
public enum PermissionKey {
    // 允许负库存
    ALLOW_NEGATIVE_INVENTORY,
    // 商品重量单位
    PRODUCT_WEIGHT_UNIT,
    // 毛利方式
    ML_TYPE,
    // 销售后发送消息
    SEND_MSG_AFTER_SALE,
    // 结算后发送消息
    SEND_MSG_AFTER_JS,
    // 最大商品类型数量
    MAX_PRODUCT_TYPE_COUNT,
    // 自由定价
    ALLOW_FREE_PRICE,
    // 短信条数
    MSG_COUNT,
    // 负库存提示
    NEGATIVE_PROMPT,
    // 是否允许购物筐
    ALLOW_BASKET,
    /**
     * Each ADMIN_ALLOW_* entry sits directly after its ALLOW_* counterpart; keep them paired when
     * adding entries.
     */
    ADMIN_ALLOW_BASKET,
    // 是否允许去皮
    ALLOW_PEEL,
    ADMIN_ALLOW_PEEL,
    ALLOW_HYZC,
    ADMIN_ALLOW_HYZC,
    // 是否允许额外费用
    ALLOW_EXTRA,
    ADMIN_ALLOW_EXTRA,
    // 是否允许拼盘
    ALLOW_PH,
    ADMIN_ALLOW_PH,
    // 是否允许订单
    ALLOW_DG,
    ADMIN_ALLOW_DG,
    // 额外费用名称
    EXTRA_NAME,
    // 账户创建时间
    CREATE_DATE,
    // 账户到期时间
    EXPIRE_DATE,
    // 显示拼盘售价
    SHOW_PH_PRICE,
    // 允许登陆web 客户端
    ALLOW_WEB_LOGIN,
    // 拆零
    ALLOW_UNPACK,
    ADMIN_ALLOW_UNPACK,
    ;

}
