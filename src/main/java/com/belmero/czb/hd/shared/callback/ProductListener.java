package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * Receives computed product rows together with the sales they came from.
 */
public interface ProductListener extends UiCallback {
    /**
     * 显示结果列表
     * @param data
     * @param sales
     */
    void showStats(List<MultiTypeItem> data, List<Sale> sales);

    /**
     * 显示统计结果
     * @param data
     * @param sales
     * @param sum
     */
    void showStats(List<MultiTypeItem> data, List<Sale> sales, SummaryData sum);

    /**
     * 结果删除回调
     * @param data
     */
    void onProductsRemoved(List<MultiTypeItem> data);
}
