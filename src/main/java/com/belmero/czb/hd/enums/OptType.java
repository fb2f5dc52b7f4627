/*
 * Operation kinds insert, update and delete, with integer codes 1, 2 and 3.
 */
package com.belmero.czb.hd.enums;

public enum OptType {

    INSERT(1),
    UPDATE(2),
    DELETE(3),
    ;

    private int optType;

    OptType(int optType) {
        this.optType = optType;
    }

    public int getOptType() {
        return optType;
    }
}
