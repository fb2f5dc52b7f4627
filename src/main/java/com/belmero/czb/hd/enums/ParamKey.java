/*
 * Parameter keys whose lookup string is the lowercase constant name.
 */
package com.belmero.czb.hd.enums;

public enum ParamKey {
    APP_NAME,
    VERSION,
    COMPANY_NAME,
    ADDRESS,
    EMAIL,
    TELEPHONE,

    URL,
    FILE_URL,
    IMAGE_URL,
    MQTT_URL,

    FREE_TIME,
    MSG_COUNT,
    REJECT_TIME,
    JS_REJECT_TIME,

    QQ,
    WECHAT,

    MQTT_USERNAME,
    MQTT_PASSWORD,
    UPGRADE_URL,
    UPGRADE_QR_CODE_URL,
    ANNOUNCEMENT_URL,
    ANNOUNCEMENT_COUNT_URL,

    BACKEND_FORWARD_URL,
    MSG_RECHARGE_URL,
    SALE_OVERVIEW_URL,
    AP_HELP_URL,
    ;

    /**
     * For example, MQTT_URL gives "mqtt_url" and AP_HELP_URL gives "ap_help_url".
     */
    public String code() {
        return name().toLowerCase();
    }
}
