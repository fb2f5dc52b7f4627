package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

/**
 * UI callback that delivers basket types together with a SummaryData total, using the same method
 * name as the item list callback.
 */
public interface BasketTypesListener extends UiCallback {
    /**
     * 显示筐类型列表
     * @param list
     * @param sum
     */
    void showOrdersWithResult(List<BasketType> list, SummaryData sum);
}
