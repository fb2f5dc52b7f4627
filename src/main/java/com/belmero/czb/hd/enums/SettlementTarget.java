/*
 * Constants with no attached data, compared by identity.
 */
package com.belmero.czb.hd.enums;

public enum SettlementTarget {
    INFO_TO_SETTLEMENT      // 客户信息到结算界面
    , DZ_TO_SETTLEMENT      // 对账到结算界面
}
