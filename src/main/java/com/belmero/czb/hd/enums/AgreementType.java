/*
 * Names three agreement kinds, and each one holds a fixed web page address that getUrl returns.
 */
package com.belmero.czb.hd.enums;

public enum AgreementType {
    PRIVACY("https://www.app-vendor.example/xy/a-yszc.html"),
    USER("https://www.app-vendor.example/xy/a-yhxy.html"),
    OTHERS("https://www.app-vendor.example/xy/a-gxxx.html"),
    ;

    private String url;

    AgreementType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
