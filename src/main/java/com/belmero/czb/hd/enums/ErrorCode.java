/*
 * Lists error kinds, and each one is tied to a dotted string code made of a category and a number.
 * The of method turns a received code string back into its constant. Every code string among the
 * constants is different, so a lookup can match at most one.
 */
package com.belmero.czb.hd.enums;

public enum ErrorCode {
    /** 未登入错误 */
    LOGIN_NOT_LOGIN_ERROR("login.000000"),
    /** 登陆信息缺失 */
    LOGIN_LACK_INFO_ERROR("login.000001"),
    /** 登陆失败 */
    LOGIN_FAILED_ERROR("login.000002"),
    LOGIN_TENANT_LOGIN_FAILED("login.000003"),
    LOGIN_TENANT_PASSWORD_FAILED("login.000009"),
    WX_LOGIN_FAILED_ERROR("login.000004"),
    LOGIN_NEW_DEVICE_FAILED_ERROR("login.100000"),
    LOGIN_NEW_DEVICE_PASSWORD_FAILED_ERROR("login.100001"),
    /** 没有登陆账号 */
    LOGIN_NO_ACCOUNT_ERROR("login.000010"),
    /** 单据异常 */
    DOCUMENT_ERROR("document.000000"),
    /** 单据被反结 */
    DOCUMENT_HAS_BEEN_REJECTED_ERROR("document.000001"),
    /** 单据已退货 */
    DOCUMENT_HAS_BEEN_RETURNED_ERROR("document.000002"),
    /** 单据不存在 */
    DOCUMENT_NOT_EXIST_ERROR("document.000005"),
    /** 销售单的流水号已存在 */
    DOCUMENT_SALE_CODE_EXIST_ERROR("document.300001"),
    /** 支付异常 */
    PAY_ERROR("pay.000000"),
    /**
     * 销售赊账超出最大限制
     */
    VIP_SALE_SZ_EXCEED_MAX_ERROR("vip.100001"),
    /** 同步退出异常 */
    SYNC_OUT_ERROR("sync.000000"),
    /** 退出执行同步，状态异常 */
    SYNC_OUT_STATE_ERROR("sync.000001"),
    SYNC_OUT_RETRY_ERROR("sync.000002"),
    /** 内部更新有锁异常 */
    INNER_UPDATE_WITH_LOCK_ERROR("updatewithlock.000000"),
    /** 升级异常 */
    UPGRADE_ERROR("upgrade.000000"),
    /** 数据清除 */
    ACCOUNT_CLEAR_ERROR("account_clear.000001"),
    /** 会话异常 */
    SESSION_ERROR("session.000001"),
    // 租户已删除
    TENANT_DELETED_ERROR("tenant.000003");


    private String errorCode;

    ErrorCode (String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode () {
        return errorCode;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals the argument.
     * For example, of("sync.000002") gives SYNC_OUT_RETRY_ERROR. The codes are all different, so
     * the first match is the only one.
     */
    public static ErrorCode of(String code) {
        for (ErrorCode item : values()) {
            if (item.errorCode.equals(code)) {
                return item;
            }
        }
        // Reached for an unknown code, and also for a null argument, because equals(null) is
        // false. Callers must handle this null result.
        return null;
    }
}
