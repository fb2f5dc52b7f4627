package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.core.base.UiCallback;

/**
 * 筐类型选择回调接口
 */
public interface BasketTypeListener extends UiCallback {
    /**
     * 筐类型选择回调
     * @param basketType
     * @param changeType
     */
    void onBasketTypeSelected(BasketType basketType, ChangeType changeType);
}
