package com.belmero.czb.hd.enums;

/**
 * Unlike OptType, no numeric code is attached here.
 */
public enum ChangeType {
    // 创建
    CREATE,
    // 修改
    UPDATE,
    // 删除
    DELETE,
}
